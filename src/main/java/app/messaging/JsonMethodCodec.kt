/*
 * Converts method calls and result envelopes to and from UTF-8 JSON text in direct byte buffers,
 * building values with org.json and reading them back with JSONTokener. Every encoding path ends
 * in encode and every decoding path starts in decode. unwrap turns a decoded JSON null into null.
 */
package app.messaging

import org.json.JSONArray
import org.json.JSONObject
import org.json.JSONTokener
import java.nio.ByteBuffer
import java.nio.charset.StandardCharsets

/**
 * The JSON method codec: a call is `{"method": name, "args": arguments}`, a success envelope is
 * `[result]` and an error envelope `[code, message, details]` (plus the stack trace when there is one),
 * each as UTF-8 JSON text. Arguments arrive as org.json values (a JSON null as null).
 */
class JsonMethodCodec private constructor() : MethodCodec {
    override fun encodeMethodCall(call: MethodCall): ByteBuffer =
        encode(JSONObject().put("method", call.method).put("args", JSONObject.wrap(call.arguments)))

    override fun decodeMethodCall(message: ByteBuffer): MethodCall {
        val json = decode(message)
        if (json is JSONObject) {
            val method = json.get("method")
            // A missing method key makes get throw; a non-string one falls through to the
            // IllegalArgumentException.
            if (method is String) return MethodCall(method, unwrap(json.opt("args")))
        }
        throw IllegalArgumentException("Invalid method call: $json")
    }

    override fun encodeSuccessEnvelope(result: Any?): ByteBuffer = encode(JSONArray().put(JSONObject.wrap(result)))

    override fun encodeErrorEnvelope(errorCode: String, errorMessage: String?, errorDetails: Any?): ByteBuffer =
        encode(JSONArray().put(errorCode).put(JSONObject.wrap(errorMessage)).put(JSONObject.wrap(errorDetails)))

    override fun encodeErrorEnvelope(errorMessage: String?, stackTrace: String): ByteBuffer =
        encode(JSONArray().put("error").put(JSONObject.wrap(errorMessage)).put(JSONObject.NULL).put(stackTrace))

    override fun decodeEnvelope(envelope: ByteBuffer): Any? {
        val json = decode(envelope)
        if (json is JSONArray) {
            // A one-element array is a success, so [5] decodes to 5.
            if (json.length() == 1) return unwrap(json.opt(0))
            val code = json.opt(0)
            val message = unwrap(json.opt(1))
            // An error needs three or four elements, a string code and a null or string message;
            // with three, opt(3) is null and so is the stack trace.
            if ((json.length() == 3 || json.length() == 4) && code is String && (message == null || message is String)) {
                throw FlutterException(code, message as String?, unwrap(json.opt(2)), unwrap(json.opt(3)) as String?)
            }
        }
        throw IllegalArgumentException("Invalid envelope: $json")
    }

    private fun encode(value: Any): ByteBuffer {
        val bytes = value.toString().toByteArray(StandardCharsets.UTF_8)
        // The buffer holds exactly the text's UTF-8 bytes.
        return ByteBuffer.allocateDirect(bytes.size).put(bytes)
    }

    private fun decode(message: ByteBuffer): Any? {
        val bytes = ByteArray(message.remaining())
        // Reads all remaining bytes, leaving the message buffer at its limit.
        message.get(bytes)
        return JSONTokener(String(bytes, StandardCharsets.UTF_8)).nextValue()
    }

    private fun unwrap(value: Any?): Any? = if (value == JSONObject.NULL) null else value

    companion object {
        @JvmField
        val INSTANCE = JsonMethodCodec()
    }
}
