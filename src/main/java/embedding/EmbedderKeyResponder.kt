package embedding

import android.view.KeyEvent
import app.keyboard.PressedKeysResponder
import io.flutter.plugin.common.BinaryMessenger
import replies.ResponseReply
import java.nio.ByteBuffer
import java.nio.ByteOrder

/**
 * Hands key events to the engine on "flutter/keydata" (time, down/up, physical and logical key,
 * character) and keeps which physical keys are down; a reply byte other than 0 means handled.
 */
class EmbedderKeyResponder(private val messenger: BinaryMessenger) : PressedKeysResponder() {
    override fun handleEvent(event: KeyEvent, reply: ResponseReply) {
        val physical = event.scanCode.toLong()
        val logical = event.keyCode.toLong()
        val down = event.action == KeyEvent.ACTION_DOWN
        if (down) pressedKeys[physical] = logical else pressedKeys.remove(physical)
        val data = ByteBuffer.allocateDirect(40).order(ByteOrder.LITTLE_ENDIAN)
            .putLong(event.eventTime * 1000).putLong(if (down) 0L else 1L)
            .putLong(physical).putLong(logical).putLong(event.unicodeChar.toLong())
        messenger.send("flutter/keydata", data) { answer ->
            reply.onKeyEventHandled(answer != null && answer.hasRemaining() && answer.get() != 0.toByte())
        }
    }
}
