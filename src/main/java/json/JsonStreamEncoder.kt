/*
 * Streams values as JSON through an Android JsonWriter: add writes one value, choosing the form by
 * runtime type, and finish flushes. Objects of any other type go first to a value encoder, then to
 * an object encoder, then to the fallback.
 */
package json

import android.util.JsonWriter
import errors.EncodingException
import java.io.Writer

/** Writes values as JSON to [writer], using the given encoders for objects. */
class JsonStreamEncoder(
    writer: Writer,
    private val objectEncoders: Map<Class<*>, (Any) -> Map<String, Any?>>,
    private val valueEncoders: Map<Class<*>, (Any) -> Any?>,
    private val fallbackEncoder: ((Any) -> Map<String, Any?>)?,
    private val ignoreNulls: Boolean,
) {
    @JvmField val jsonWriter = JsonWriter(writer)

    fun add(value: Any?): JsonStreamEncoder = apply { write(value) }

    fun finish() = jsonWriter.flush()

    private fun write(value: Any?) {
        when (value) {
            null -> jsonWriter.nullValue()
            is String -> jsonWriter.value(value)
            is Boolean -> jsonWriter.value(value)
            is Number -> jsonWriter.value(value)
            is Enum<*> -> jsonWriter.value(value.name)
            is Map<*, *> -> writeObject(value.entries.associate { it.key.toString() to it.value })
            is Iterable<*> -> { jsonWriter.beginArray(); value.forEach(::write); jsonWriter.endArray() }
            else -> {
                // A value encoder's result goes back through write, so it can be any supported
                // value.
                valueEncoders[value.javaClass]?.let { return write(it(value)) }
                // Lookup uses the exact runtime class, so a subclass without its own entry falls
                // to the fallback or throws.
                val encoder = objectEncoders[value.javaClass] ?: fallbackEncoder
                    ?: throw EncodingException("Couldn't find encoder for type ${value.javaClass.canonicalName}")
                writeObject(encoder(value))
            }
        }
    }

    private fun writeObject(fields: Map<String, Any?>) {
        jsonWriter.beginObject()
        for ((name, field) in fields) {
            // Null fields are skipped only under ignoreNulls; otherwise the name is written, then
            // null.
            if (field == null && ignoreNulls) continue
            jsonWriter.name(name)
            write(field)
        }
        jsonWriter.endObject()
    }
}
