// Stand-in for the Google Mobile Ads SDK's initialization task (obfuscated ads_mobile_sdk.l61 and its
// interface): records the steps it is given and whether it completed.
package ads_mobile_sdk

import app.ads2.LazyProvider

interface InitializationTask {
    fun onStep(step: Int)

    fun complete()
}

open class l61(val provider: LazyProvider, val flag: Boolean) : InitializationTask {
    val steps = ArrayList<Int>()
    var completed = false

    override fun onStep(step: Int) {
        steps.add(step)
    }

    override fun complete() {
        completed = true
    }
}
