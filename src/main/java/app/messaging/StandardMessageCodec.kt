/*
 * Writes each value as a type byte plus payload, recursing through lists and maps, and reads it
 * back the same way. writeValue and readValueOfType mirror each other tag by tag. The pairs
 * writeSize/readSize, writeByteArray/readByteArray and writeAlignment/readAlignment must change
 * together, or decoding breaks. Subclasses may override writeValue and readValueOfType to add
 * tags.
 */
package app.messaging

import java.io.ByteArrayOutputStream
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.charset.StandardCharsets

/**
 * The standard binary message format: one type byte per value, sizes packed in 1, 3 or 5 bytes,
 * numbers in native byte order, 8-byte values aligned within the message.
 */
open class StandardMessageCodec : MessageCodec {
    override fun encodeMessage(message: Any?): ByteBuffer? {
        // A null message is no buffer, not a NULL tag; decodeMessage maps a null buffer back to
        // null.
        if (message == null) return null
        val stream = ByteArrayOutputStream()
        writeValue(stream, message)
        return ByteBuffer.allocateDirect(stream.size()).put(stream.toByteArray())
    }

    override fun decodeMessage(message: ByteBuffer?): Any? {
        if (message == null) return null
        // Native order matches ORDER, which the writer used.
        message.order(ByteOrder.nativeOrder())
        val value = readValue(message)
        // Bytes left after one whole value mark the message as corrupt.
        if (message.hasRemaining()) throw IllegalArgumentException("Message corrupted")
        return value
    }

    open fun writeValue(stream: ByteArrayOutputStream, value: Any?) {
        when (value) {
            null -> stream.write(NULL)
            true -> stream.write(TRUE)
            false -> stream.write(FALSE)
            is Int, is Short, is Byte -> {
                stream.write(INT)
                writeBytes(stream, ByteBuffer.allocate(4).order(ORDER).putInt((value as Number).toInt()))
            }
            is Long -> {
                stream.write(LONG)
                writeBytes(stream, ByteBuffer.allocate(8).order(ORDER).putLong(value))
            }
            is Float, is Double -> {
                stream.write(DOUBLE)
                // Padding is counted from the stream's start. A top-level double has its tag at 0,
                // then 7 zero bytes, with the double at 8, for 17 bytes in all.
                writeAlignment(stream, 8)
                writeBytes(stream, ByteBuffer.allocate(8).order(ORDER).putDouble((value as Number).toDouble()))
            }
            is CharSequence -> {
                stream.write(STRING)
                writeByteArray(stream, value.toString().toByteArray(StandardCharsets.UTF_8))
            }
            is ByteArray -> {
                stream.write(BYTE_ARRAY)
                writeByteArray(stream, value)
            }
            is List<*> -> {
                stream.write(LIST)
                writeSize(stream, value.size)
                value.forEach { writeValue(stream, it) }
            }
            is Map<*, *> -> {
                stream.write(MAP)
                writeSize(stream, value.size)
                // Each entry is its key then its value, in the map's iteration order.
                value.forEach { (k, v) -> writeValue(stream, k); writeValue(stream, v) }
            }
            else -> throw IllegalArgumentException("Unsupported value: '$value' of type '${value.javaClass}'")
        }
    }

    open fun readValue(buffer: ByteBuffer): Any? {
        if (!buffer.hasRemaining()) throw IllegalArgumentException("Message corrupted")
        // The tag is read unsigned, so bytes above 127 reach the else branch instead of going
        // negative.
        return readValueOfType(buffer.get().toInt() and 0xff, buffer)
    }

    protected open fun readValueOfType(type: Int, buffer: ByteBuffer): Any? = when (type) {
        NULL -> null
        TRUE -> true
        FALSE -> false
        INT -> buffer.getInt()
        LONG -> buffer.getLong()
        DOUBLE -> { readAlignment(buffer, 8); buffer.getDouble() }
        STRING -> String(readByteArray(buffer), StandardCharsets.UTF_8)
        BYTE_ARRAY -> readByteArray(buffer)
        // Reads as many values as the size says, in order.
        LIST -> List(readSize(buffer)) { readValue(buffer) }
        // A LinkedHashMap keeps the written order; a repeated key keeps its last value.
        MAP -> LinkedHashMap<Any?, Any?>().also { map -> repeat(readSize(buffer)) { map[readValue(buffer)] = readValue(buffer) } }
        else -> throw IllegalArgumentException("Message corrupted")
    }

    /**
     * The backing array is exactly the allocated width, so all of it is written.
     */
    private fun writeBytes(stream: ByteArrayOutputStream, bytes: ByteBuffer) = stream.write(bytes.array())

    /**
     * 10 takes one byte. 300 takes 254 plus 2 bytes. 70000 takes 255 plus 4 bytes. 254 and 255 are
     * markers, so single-byte sizes stop at 253.
     */
    private fun writeSize(stream: ByteArrayOutputStream, size: Int) = when {
        size < 254 -> stream.write(size)
        size <= 0xffff -> { stream.write(254); writeBytes(stream, ByteBuffer.allocate(2).order(ORDER).putShort(size.toShort())) }
        else -> { stream.write(255); writeBytes(stream, ByteBuffer.allocate(4).order(ORDER).putInt(size)) }
    }

    private fun writeByteArray(stream: ByteArrayOutputStream, bytes: ByteArray) {
        writeSize(stream, bytes.size)
        stream.write(bytes)
    }

    private fun writeAlignment(stream: ByteArrayOutputStream, alignment: Int) {
        val mod = stream.size() % alignment
        if (mod != 0) repeat(alignment - mod) { stream.write(0) }
    }

    private fun readSize(buffer: ByteBuffer): Int {
        if (!buffer.hasRemaining()) throw IllegalArgumentException("Message corrupted")
        return when (val value = buffer.get().toInt() and 0xff) {
            // Masked so sizes up to 65535 stay positive.
            254 -> buffer.getShort().toInt() and 0xffff
            255 -> buffer.getInt()
            else -> value
        }
    }

    private fun readByteArray(buffer: ByteBuffer) = ByteArray(readSize(buffer)).also { buffer.get(it) }

    private fun readAlignment(buffer: ByteBuffer, alignment: Int) {
        // Counts from position 0, matching writeAlignment's count from the stream start; this
        // holds when the buffer starts at the message's first byte.
        val mod = buffer.position() % alignment
        if (mod != 0) buffer.position(buffer.position() + alignment - mod)
    }

    companion object {
        @JvmField
        val INSTANCE = StandardMessageCodec()
        /**
         * Native order on both sides, so writer and reader must share a byte order.
         */
        private val ORDER = ByteOrder.nativeOrder()
        /**
         * Tags are the wire format; changing a number breaks decoding of messages from the other
         * side.
         */
        private const val NULL = 0
        private const val TRUE = 1
        private const val FALSE = 2
        private const val INT = 3
        private const val LONG = 4
        private const val DOUBLE = 6
        private const val STRING = 7
        private const val BYTE_ARRAY = 8
        private const val LIST = 12
        private const val MAP = 13
    }
}
