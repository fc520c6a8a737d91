/*
 * Serialises an Android key event to JSON, sends it on the "flutter/keyevent" channel and reports
 * back through a callback whether the receiver handled it.
 */
package channels

import android.view.KeyEvent
import io.flutter.plugin.common.BinaryMessenger
import org.json.JSONObject
import java.nio.ByteBuffer

/** The framework's "flutter/keyevent" channel: a key event as JSON, answered with {"handled": bool}. */
class KeyMessageChannel(private val messenger: BinaryMessenger) {
    fun sendKeyEvent(event: KeyEvent, onHandled: (Boolean) -> Unit) {
        // type is "keyup" only for ACTION_UP; any other action, such as ACTION_MULTIPLE, is sent
        // as "keydown".
        val message = JSONObject()
            .put("type", if (event.action == KeyEvent.ACTION_UP) "keyup" else "keydown")
            .put("keymap", "android")
            .put("flags", event.flags)
            .put("codePoint", event.unicodeChar)
            .put("keyCode", event.keyCode)
            .put("scanCode", event.scanCode)
            .put("metaState", event.metaState)
            .put("source", event.source)
            .put("deviceId", event.deviceId)
            .put("repeatCount", event.repeatCount)
        val bytes = message.toString().toByteArray()
        messenger.send("flutter/keyevent", ByteBuffer.allocateDirect(bytes.size).put(bytes)) { reply ->
            var handled = false
            if (reply != null) {
                // The reply's remaining bytes are copied out and parsed as JSON text; a reply
                // without a "handled" key reads as false.
                val text = ByteArray(reply.remaining()).also { reply.get(it) }
                handled = JSONObject(String(text)).optBoolean("handled")
            }
            // Runs for every send, so a null reply reports false rather than never calling back.
            onHandled(handled)
        }
    }
}
