package signing

import android.view.KeyEvent
import app.keyboard.KeyResponder
import channels.KeyMessageChannel
import replies.ResponseReply

/**
 * A node of a singly linked chain ([next], [value]) as toString helpers build it, or, built with a
 * key channel, the responder that hands key events to the framework over that channel.
 */
class ChainedHolder(@JvmField val kind: Int, @JvmField val flag: Boolean) : KeyResponder {
    @JvmField
    var next: Any? = null

    @JvmField
    var value: Any? = null

    constructor(channel: KeyMessageChannel) : this(0, false) {
        value = channel
    }

    override fun handleEvent(event: KeyEvent, reply: ResponseReply) {
        (value as KeyMessageChannel).sendKeyEvent(event) { handled -> reply.onKeyEventHandled(handled) }
    }
}
