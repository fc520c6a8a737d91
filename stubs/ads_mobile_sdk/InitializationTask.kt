// Stand-in for the Google Mobile Ads SDK's initialization task (obfuscated ads_mobile_sdk.l61 and its
// interface): ends each step at once.
package ads_mobile_sdk

import app.ads2.LazyProvider

interface InitializationTask {
    fun onStep(step: Int)

    fun complete()
}

open class l61(provider: LazyProvider, flag: Boolean) : InitializationTask {
    override fun onStep(step: Int) {}

    override fun complete() {}
}
