package app.systemchannels

import app.channel.ChannelHandler
import app.engine.BinaryReply
import app.messaging.MethodResult
import app.stream.MethodChannel

/** The result of one incoming method call: each answer goes back once, encoded with the channel's codec. */
class ReplyResult(val kind: Int, private val owner: ChannelHandler, private val reply: BinaryReply) : MethodResult {
    private val codec get() = (owner.secondary as MethodChannel).codec

    override fun success(result: Any?) = reply.reply(codec.encodeSuccessEnvelope(result))

    override fun error(errorCode: String, errorMessage: String?, errorDetails: Any?) =
        reply.reply(codec.encodeErrorEnvelope(errorCode, errorMessage, errorDetails))

    override fun notImplemented() = reply.reply(null)
}
