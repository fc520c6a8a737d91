/*
 * Converts between values and UTF-8 JSON text held in direct byte buffers, with null mapped to
 * null in both directions.
 */
package app.stream

import app.messaging.MessageCodec
import org.json.JSONObject
import org.json.JSONTokener
import java.nio.ByteBuffer
import java.nio.charset.StandardCharsets

/** The JSON message codec: each message is one JSON value as UTF-8 text; a null message is no bytes. */
class JsonCodec private constructor() : MessageCodec {
    override fun encodeMessage(message: Any?): ByteBuffer? {
        if (message == null) return null
        // JSONObject.wrap turns maps, collections and primitives into JSON types. A wrapped String
        // is quoted, so a encodes as "a" rather than bare text.
        val bytes = JSONObject.wrap(message).let { if (it is String) JSONObject.quote(it) else it.toString() }
            .toByteArray(StandardCharsets.UTF_8)
        return ByteBuffer.allocateDirect(bytes.size).put(bytes)
    }

    override fun decodeMessage(message: ByteBuffer?): Any? {
        if (message == null) return null
        // Copies from the buffer's position to its limit, advancing the position.
        val bytes = ByteArray(message.remaining())
        message.get(bytes)
        val value = JSONTokener(String(bytes, StandardCharsets.UTF_8)).nextValue()
        // A JSON null literal decodes to Kotlin null, matching how encode treats null.
        return if (value == JSONObject.NULL) null else value
    }

    companion object {
        @JvmField
        val INSTANCE = JsonCodec()
    }
}
