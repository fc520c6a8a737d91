// Stand-in for the Google Mobile Ads SDK's Play-prewarm loader (obfuscated ads_mobile_sdk.if2): its scope (a), context holder (d),
// tracer (e_3), lock (f), last prewarm time (g), cache (h) and follow-up job (i).
package ads_mobile_sdk

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.sync.Mutex

open class if2(val a: CoroutineScope, val d: ContextHolder, val e_3: Any?) {
    val f = Mutex()
    var g = 0L
    var h: e7_2? = null
    var i: Job? = null

    /** What the loader does once a prewarm request is sent. */
    open suspend fun afterPrewarm() {}

    class ContextHolder(val a: Context)
}
