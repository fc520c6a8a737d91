package callbacks

import app.callback.ResultCallback
import java.util.concurrent.atomic.AtomicBoolean

/** Hands on only the first reply; [delivered] is shared with whoever else may reply. */
class OnceCallback(val kind: Int, private val delivered: AtomicBoolean, private val callback: ResultCallback) : ResultCallback {
    override fun onResult(eventContext: Any?) {
        if (delivered.compareAndSet(false, true)) callback.onResult(eventContext)
    }
}
