package redispatch

import android.view.KeyEvent
import io.bidmachine.BackendHolder
import replies.ResponseCallback

/**
 * Gathers the responders' answers to one key event; when all have answered and none handled it,
 * the keyboard holder handles it itself.
 */
class RedispatchCallback(private val holder: BackendHolder, private val event: KeyEvent) : ResponseCallback {
    private var unreplied = (holder.primary as Array<*>).size
    private var handled = false

    override fun onResponse(canHandle: Boolean) {
        unreplied--
        handled = handled || canHandle
        if (unreplied == 0 && !handled) holder.handleKeyEvent(event)
    }
}
