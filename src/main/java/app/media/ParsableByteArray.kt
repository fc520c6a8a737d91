package app.media

import util.Assertions

/** A byte array read from a position up to a limit; multi-byte values are big-endian. */
class ParsableByteArray @JvmOverloads constructor(
    @JvmField var data: ByteArray = MediaUtil.EMPTY_BYTE_ARRAY,
    @JvmField var limit: Int = data.size,
) {
    @JvmField
    var position = 0

    /** Makes room for [size] bytes (a new array when the current one is too small) and reads from 0. */
    fun reset(size: Int) = resetWith(if (data.size < size) ByteArray(size) else data, size)

    fun resetWith(array: ByteArray, limit: Int) {
        data = array
        this.limit = limit
        position = 0
    }

    fun reset(array: ByteArray, limit: Int) = resetWith(array, limit)

    fun bytesLeft() = limit - position

    fun setPosition(position: Int) {
        Assertions.checkArgument(position in 0..limit, "position $position outside 0..$limit")
        this.position = position
    }

    fun skipBytes(count: Int) = setPosition(position + count)

    fun readBytes(buffer: ByteArray, offset: Int, length: Int) {
        System.arraycopy(data, position, buffer, offset, length)
        position += length
    }

    fun readUnsignedByte() = data[position++].toInt() and 0xff

    fun readUnsignedShort() = (readUnsignedByte() shl 8) or readUnsignedByte()

    fun readInt() = (readUnsignedShort() shl 16) or readUnsignedShort()

    fun readUnsignedInt() = readInt().toLong() and 0xFFFFFFFFL
}
