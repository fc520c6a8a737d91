// Stand-in for the Flutter engine's DartExecutor: there is no Dart VM here. It keeps the two ends of
// the engine's message pipe: what the platform side sends reaches the handlers set on `dartSide`, and
// what `dartSide` sends (a test or the README's example playing the Dart app) reaches the handlers that
// plugins set. Each message is delivered at once on the calling thread, and the reply goes back the same way.
package io.flutter.embedding.engine.dart

import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.BinaryMessenger.BinaryMessageHandler
import io.flutter.plugin.common.BinaryMessenger.BinaryReply
import java.nio.ByteBuffer
import java.util.concurrent.ConcurrentHashMap

class DartExecutor : BinaryMessenger {
    private val platformHandlers = ConcurrentHashMap<String, BinaryMessageHandler>()
    private val dartHandlers = ConcurrentHashMap<String, BinaryMessageHandler>()

    /** The Dart app's end of the pipe. */
    val dartSide: BinaryMessenger = End(dartHandlers, platformHandlers)
    private val platformSide = End(platformHandlers, dartHandlers)

    override fun send(channel: String, message: ByteBuffer?, callback: BinaryReply?) =
        platformSide.send(channel, message, callback)

    override fun setMessageHandler(channel: String, handler: BinaryMessageHandler?) =
        platformSide.setMessageHandler(channel, handler)

    private class End(
        val own: MutableMap<String, BinaryMessageHandler>,
        val other: Map<String, BinaryMessageHandler>,
    ) : BinaryMessenger {
        override fun send(channel: String, message: ByteBuffer?, callback: BinaryReply?) {
            val handler = other[channel]
            if (handler == null) {
                callback?.reply(null)
                return
            }
            handler.onMessage(message?.duplicate()?.also { it.rewind() }, BinaryReply { reply ->
                callback?.reply(reply?.duplicate()?.also { it.rewind() })
            })
        }

        override fun setMessageHandler(channel: String, handler: BinaryMessageHandler?) {
            if (handler == null) own.remove(channel) else own[channel] = handler
        }
    }
}
