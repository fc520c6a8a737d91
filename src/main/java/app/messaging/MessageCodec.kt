package app.messaging

import java.nio.ByteBuffer

/** Encodes single messages of a basic message channel. */
interface MessageCodec {
    fun encodeMessage(message: Any?): ByteBuffer?

    fun decodeMessage(message: ByteBuffer?): Any?
}

/** Handles one incoming message of a basic message channel; [reply] takes the answer. */
fun interface MessageHandler {
    fun onMessage(message: Any?, reply: Reply)
}

/** The answer to one basic-channel message. */
fun interface Reply {
    fun reply(reply: Any?)
}
