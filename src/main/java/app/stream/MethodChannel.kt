package app.stream

import app.channel.ChannelHandler
import app.messaging.FlutterException
import app.messaging.MethodCodec
import app.messaging.StandardMethodCodec
import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.MethodCall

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
    /** Incoming calls go to [handler] through a [ChannelHandler], which sends the error envelope on a throw. */
    fun setMethodCallHandler(handler: MethodCallHandler?) {
        messenger.setMessageHandler(name, handler?.let { ChannelHandler(this, it, false, 24) })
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
}
