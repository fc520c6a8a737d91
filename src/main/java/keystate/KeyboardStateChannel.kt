package keystate

import app.keyboard.PressedKeysResponder
import app.messaging.StandardMessageCodec
import app.messaging.StandardMethodCodec
import io.bidmachine.BackendHolder
import io.flutter.plugin.common.BinaryMessenger

/** The "flutter/keyboard" channel: "getKeyboardState" answers the keys its handler holds down. */
class KeyboardStateChannel(private val messenger: BinaryMessenger) {
    private val codec = StandardMethodCodec(StandardMessageCodec.INSTANCE)

    var handler: BackendHolder? = null
        set(value) {
            field = value
            messenger.setMessageHandler("flutter/keyboard") { message, reply ->
                val call = codec.decodeMethodCall(message)
                val responders = field?.primary as Array<*>?
                if (call.method == "getKeyboardState" && responders != null) {
                    reply.reply(codec.encodeSuccessEnvelope((responders[0] as PressedKeysResponder).pressedKeys))
                } else {
                    reply.reply(null)
                }
            }
        }
}
