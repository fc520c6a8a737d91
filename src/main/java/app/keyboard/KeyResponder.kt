package app.keyboard

import android.view.KeyEvent
import replies.ResponseReply

/** Responds to key events; one that handles none answers "not handled". */
interface KeyResponder {
    fun handleEvent(event: KeyEvent, reply: ResponseReply) = reply.onKeyEventHandled(false)
}

/** A responder that keeps which physical keys are down (physical key -> logical key). */
open class PressedKeysResponder : KeyResponder {
    @JvmField
    val pressedKeys: HashMap<Long, Long> = HashMap()
}
