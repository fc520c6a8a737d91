// Stand-ins for the Mobile Ads SDK's view capture (obfuscated ads.ui.l0_2 with its config, and j0_2.i,
// the cancellation handler that does nothing).
package ads.ui

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

object j0_2 {
    @JvmField
    val i: (Throwable?) -> Unit = {}
}

class l0_2(val a: Config, val c: Any? = null) {
    val b = Contexts()

    /** [c]: the longest side a capture is scaled to; [a] and [b_4] pass to the capture and the scale. */
    class Config(val a: Any?, val b_4: Any?, val c: Int)

    class Contexts {
        fun c(): CoroutineContext = EmptyCoroutineContext
    }
}
