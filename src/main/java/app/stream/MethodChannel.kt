package app.stream

import app.messaging.FlutterException
import app.messaging.MethodCodec
import app.messaging.StandardMethodCodec
import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.MethodCall
import java.nio.ByteBuffer

/**
 * A named channel for method calls with the Dart side: incoming calls are decoded with [codec] and
 * handed to the handler; what the handler answers goes back as an envelope, and an empty reply means
 * the method is not implemented.
 */
class MethodChannel @JvmOverloads constructor(
    val messenger: BinaryMessenger,
    val name: String,
    val codec: MethodCodec = StandardMethodCodec.INSTANCE,
    val taskQueue: Any? = null,
) {
    fun setMethodCallHandler(handler: MethodCallHandler?) {
        messenger.setMessageHandler(name, handler?.let { IncomingCallHandler(it) })
    }

    /** Sends [method] with [arguments] to the Dart side; [callback], if any, gets the answer. */
    fun invokeMethod(method: String, arguments: Any?, callback: Result?) {
        messenger.send(name, codec.encodeMethodCall(MethodCall(method, arguments)), callback?.let { result ->
            BinaryMessenger.BinaryReply { reply ->
                if (reply == null) {
                    result.notImplemented()
                } else {
                    try {
                        result.success(codec.decodeEnvelope(reply))
                    } catch (e: FlutterException) {
                        result.error(e.code, e.message, e.details)
                    }
                }
            }
        })
    }

    interface MethodCallHandler {
        fun onMethodCall(call: MethodCall, result: Result)
    }

    interface Result {
        fun success(result: Any?)

        fun error(errorCode: String, errorMessage: String?, errorDetails: Any?)

        fun notImplemented()
    }

    private inner class IncomingCallHandler(private val handler: MethodCallHandler) :
        BinaryMessenger.BinaryMessageHandler {
        override fun onMessage(message: ByteBuffer?, reply: BinaryMessenger.BinaryReply) {
            val call = codec.decodeMethodCall(message!!)
            try {
                handler.onMethodCall(call, object : Result {
                    override fun success(result: Any?) = reply.reply(codec.encodeSuccessEnvelope(result))

                    override fun error(errorCode: String, errorMessage: String?, errorDetails: Any?) =
                        reply.reply(codec.encodeErrorEnvelope(errorCode, errorMessage, errorDetails))

                    override fun notImplemented() = reply.reply(null)
                })
            } catch (e: RuntimeException) {
                reply.reply(codec.encodeErrorEnvelope("error", e.message, null))
            }
        }
    }
}
