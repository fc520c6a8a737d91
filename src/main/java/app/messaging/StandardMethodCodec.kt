/*
 * Encodes and decodes method calls and result envelopes as byte buffers, and hands each value to
 * the wrapped message codec. Every encoder writes into a ByteArrayOutputStream through encode,
 * which then copies the bytes into a direct buffer. Both decoders first set native byte order.
 * They reject input with wrong value types or bytes left over. An error envelope decodes by
 * throwing FlutterException, so decodeEnvelope returns a value only for a success envelope.
 */
package app.messaging

import io.flutter.plugin.common.MethodCall
import java.io.ByteArrayOutputStream
import java.nio.ByteBuffer
import java.nio.ByteOrder

/**
 * The standard binary method codec: a call is the method name then its arguments; an envelope is
 * 0 and the result, or 1 and the error code, message and details. Values use [StandardMessageCodec].
 */
class StandardMethodCodec(private val messageCodec: StandardMessageCodec) : MethodCodec {
    override fun encodeMethodCall(call: MethodCall) = encode { writeValue(it, call.method); writeValue(it, call.arguments) }

    override fun decodeMethodCall(message: ByteBuffer): MethodCall {
        // Native byte order is set before any multi-byte value is read.
        message.order(ByteOrder.nativeOrder())
        val method = messageCodec.readValue(message)
        val arguments = messageCodec.readValue(message)
        // Bytes left after the arguments make the buffer invalid, so it is rejected as corrupted,
        // as is a method name that is not a String.
        if (method is String && !message.hasRemaining()) return MethodCall(method, arguments)
        throw IllegalArgumentException("Method call corrupted")
    }

    override fun encodeSuccessEnvelope(result: Any?) = encode { it.write(0); writeValue(it, result) }

    override fun encodeErrorEnvelope(errorCode: String, errorMessage: String?, errorDetails: Any?) = encode {
        it.write(1)
        writeValue(it, errorCode)
        writeValue(it, errorMessage)
        writeValue(it, errorDetails)
    }

    /**
     * This overload fixes the code to "error", writes null details and adds the stack trace as a
     * fourth value, which decodeEnvelope reads only when bytes remain.
     */
    override fun encodeErrorEnvelope(errorMessage: String?, stackTrace: String) = encode {
        it.write(1)
        writeValue(it, "error")
        writeValue(it, errorMessage)
        writeValue(it, null)
        writeValue(it, stackTrace)
    }

    override fun decodeEnvelope(envelope: ByteBuffer): Any? {
        envelope.order(ByteOrder.nativeOrder())
        // The first byte picks the case: 0 is success and 1 is error. Any other byte, or a case
        // whose checks fail, falls through to the corrupted throw below.
        when (envelope.get().toInt()) {
            0 -> {
                val result = messageCodec.readValue(envelope)
                if (!envelope.hasRemaining()) return result
            }
            1 -> {
                val code = messageCodec.readValue(envelope)
                val message = messageCodec.readValue(envelope)
                val details = messageCodec.readValue(envelope)
                // The stack trace is optional; envelopes from the three-value encodeErrorEnvelope
                // have no bytes left at this point.
                val stacktrace = if (envelope.hasRemaining()) messageCodec.readValue(envelope) else null
                if (code is String && (message == null || message is String) && !envelope.hasRemaining()) {
                    throw FlutterException(code, message as String?, details, stacktrace as String?)
                }
            }
        }
        throw IllegalArgumentException("Envelope corrupted")
    }

    private fun writeValue(stream: ByteArrayOutputStream, value: Any?) = messageCodec.writeValue(stream, value)

    private fun encode(body: StandardMethodCodec.(ByteArrayOutputStream) -> Unit): ByteBuffer {
        val stream = ByteArrayOutputStream()
        body(stream)
        // The buffer is direct and sized to exactly the bytes written.
        val buffer = ByteBuffer.allocateDirect(stream.size())
        buffer.put(stream.toByteArray())
        return buffer
    }

    companion object {
        @JvmField
        val INSTANCE = StandardMethodCodec(StandardMessageCodec.INSTANCE)
    }
}
