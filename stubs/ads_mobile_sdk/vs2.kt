// Stand-in for a Google Mobile Ads SDK request (obfuscated ads_mobile_sdk.vs2): its lock and the job run after a wait.
package ads_mobile_sdk

import kotlinx.coroutines.sync.Mutex

open class vs2(var h: Job) {
    val e_3 = Mutex()

    open class Job {
        open fun f0() {}
    }
}
