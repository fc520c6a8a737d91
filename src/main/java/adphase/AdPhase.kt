package adphase

import android.view.View
import java.lang.ref.WeakReference

/** A phase of a shown ad: its [view] (while alive) and its animation [params]. */
class AdPhase(val params: Params, view: View?) {
    private val viewRef = WeakReference(view)

    val view: View? get() = viewRef.get()

    /** [extras] say the easing, [durationMs] how long the phase animates. */
    class Params(val extras: Any?, val durationMs: Long)
}
