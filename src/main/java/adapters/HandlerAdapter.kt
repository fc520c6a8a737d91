package adapters

import android.util.Log
import app.messaging.MessageCodec
import app.messaging.MessageHandler
import app.util.MultiTypeHolder
import io.flutter.plugin.common.BinaryMessenger
import java.nio.ByteBuffer

/** Decodes a basic channel's ([holder]: messenger, name, codec) incoming messages for [handler] and encodes its replies. */
class HandlerAdapter(
    private val holder: MultiTypeHolder,
    private val handler: MessageHandler,
    private val flag: Boolean,
    private val kind: Int,
) : BinaryMessenger.BinaryMessageHandler {
    override fun onMessage(message: ByteBuffer?, reply: BinaryMessenger.BinaryReply) {
        val codec = holder.third as MessageCodec
        try {
            handler.onMessage(codec.decodeMessage(message)) { reply.reply(codec.encodeMessage(it)) }
        } catch (e: RuntimeException) {
            Log.e("BasicMessageChannel#" + holder.second, "Failed to handle message", e)
            reply.reply(null)
        }
    }
}
