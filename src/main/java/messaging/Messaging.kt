package messaging

import android.util.Log
import app.messaging.MessageCodec
import app.util.MultiTypeHolder
import io.flutter.plugin.common.BinaryMessenger
import java.nio.ByteBuffer

/** The names a basic message channel uses for the engine's and codec's types. */
typealias MessageBus = BinaryMessenger
typealias MessageEncoder = MessageCodec
typealias MessageHandler = app.messaging.MessageHandler
typealias ReplyCallback = app.messaging.Reply

/** Decodes a basic channel's ([holder]: messenger, name, codec) binary reply for [callback]. */
class ReplyAdapter(private val kind: Int, private val holder: MultiTypeHolder, private val callback: ReplyCallback) :
    BinaryMessenger.BinaryReply {
    override fun reply(reply: ByteBuffer?) {
        try {
            callback.reply((holder.third as MessageCodec).decodeMessage(reply))
        } catch (e: RuntimeException) {
            Log.e("BasicMessageChannel#" + holder.second, "Failed to handle message reply", e)
        }
    }
}
