package app.messaging

import io.flutter.plugin.common.MethodCall
import java.nio.ByteBuffer

/** Encodes method calls and their result envelopes for a channel. */
interface MethodCodec {
    fun encodeMethodCall(call: MethodCall): ByteBuffer

    fun decodeMethodCall(message: ByteBuffer): MethodCall

    fun encodeSuccessEnvelope(result: Any?): ByteBuffer

    fun encodeErrorEnvelope(errorCode: String, errorMessage: String?, errorDetails: Any?): ByteBuffer

    /** An error envelope with code "error", [errorMessage], no details and the [stackTrace]. */
    fun encodeErrorEnvelope(errorMessage: String?, stackTrace: String): ByteBuffer

    /** The result of a success envelope; an error envelope throws [FlutterException]. */
    fun decodeEnvelope(envelope: ByteBuffer): Any?
}

class FlutterException(val code: String, message: String?, val details: Any?, val stacktrace: String? = null) :
    RuntimeException(message)
