// Stand-in for a Google Mobile Ads SDK request (obfuscated ads_mobile_sdk.vs2): its lock, the job run after a wait, the extra wait (b) and the wait itself (a).
package ads_mobile_sdk

import kotlin.time.Duration
import kotlinx.coroutines.sync.Mutex

open class vs2(var h: Job) {
    val e_3 = Mutex()

    /** The extra wait added to a computed delay. */
    var extra: Duration = Duration.ZERO

    fun b(): Duration = extra

    open class Job {
        open fun f0() {}
    }

    companion object {
        /** Waits [delay] for [request]. */
        @JvmStatic
        suspend fun a(delay: Duration, request: vs2) = kotlinx.coroutines.delay(delay)
    }
}
