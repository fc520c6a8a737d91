/*
 * Decodes protobuf wire format over a bounded slice of one byte array. Callers loop while hasNext,
 * call next for the field number and wire type, then read the value or skip it by that wire type.
 * A nested message gets a child reader over the same array, and the parent's position jumps past
 * that message at once.
 */
package proto

/**
 * Reads the fields of a protobuf message in [data] from [start] to [end]: [next] gives (field number,
 * wire type), then the value is read or skipped. Reading past the end throws IllegalStateException.
 */
class ProtoReader @JvmOverloads constructor(
    private val data: ByteArray,
    private var position: Int = 0,
    private val end: Int = data.size,
) {
    fun hasNext() = position < end

    fun next(): Pair<Int, Int> {
        val key = readLong()
        // The key packs the field number above three wire-type bits: a key of 0x12 (18) gives
        // field 2, wire type 2.
        return (key ushr 3).toInt() to (key and 7).toInt()
    }

    fun readLong(): Long {
        var value = 0L
        var shift = 0
        // Seven bits per byte, lowest group first, with the high bit marking that more bytes
        // follow; after ten bytes without a last byte it throws.
        while (shift < 64) {
            val b = byte()
            value = value or ((b and 0x7f).toLong() shl shift)
            if (b and 0x80 == 0) return value
            shift += 7
        }
        throw IllegalStateException("malformed varint")
    }

    fun readString() = String(bytes(), Charsets.UTF_8)

    fun readMessage(): ProtoReader {
        val length = length()
        // The child shares data and stops at position + length, a bound that length() has already
        // checked against this reader's end.
        val reader = ProtoReader(data, position, position + length)
        position += length
        return reader
    }

    fun skip(wireType: Int) {
        when (wireType) {
            0 -> readLong()
            1 -> advance(8)
            2 -> advance(length())
            5 -> advance(4)
            else -> throw IllegalStateException("unsupported wire type $wireType")
        }
    }

    private fun bytes(): ByteArray {
        val length = length()
        advance(length)
        return data.copyOfRange(position - length, position)
    }

    private fun length(): Int {
        val length = readLong()
        check(length >= 0 && length <= end - position) { "length $length past the end" }
        return length.toInt()
    }

    private fun advance(count: Int) {
        check(count <= end - position) { "truncated" }
        position += count
    }

    private fun byte(): Int {
        check(position < end) { "truncated" }
        return data[position++].toInt() and 0xff
    }
}
