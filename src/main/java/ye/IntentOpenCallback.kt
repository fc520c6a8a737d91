package ye

import app.util2.ProcessInput
import app.util2.ResultCallback
import lf.ClickResultCallback

/** Tells [listener] whether a URL was opened (through an intent or in a browser). */
class IntentOpenCallback(@JvmField val listener: ClickResultCallback, @JvmField val kind: Int) : ResultCallback {
    override fun execute(result: Any?) = listener.onClickResult(result == ProcessInput.SUCCESS)
}
