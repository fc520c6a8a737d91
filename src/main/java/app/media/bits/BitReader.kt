package app.media.bits

import app.media.ParsableByteArray

/** Reads big-endian bit fields from [data] up to [limit] bytes. */
class BitReader(@JvmField var data: ByteArray, private var limit: Int) {
    private var bitPosition = 0

    constructor() : this(ByteArray(0), 0)

    /** Reads the bits of a string of '0' and '1' characters. */
    constructor(bits: String) : this(ByteArray((bits.length + 7) / 8), (bits.length + 7) / 8) {
        for (i in bits.indices) if (bits[i] == '1') data[i / 8] = (data[i / 8].toInt() or (0x80 ushr (i % 8))).toByte()
    }

    fun readBit() = readBits(1) == 1

    /** Reads [array]'s bytes from its position up to its limit. */
    fun reset(array: ParsableByteArray) {
        data = array.data
        limit = array.limit
        bitPosition = array.position * 8
    }

    fun bitsLeft() = limit * 8 - bitPosition

    fun byteAlign() {
        bitPosition = (bitPosition + 7) / 8 * 8
    }

    fun setPosition(position: Int) {
        bitPosition = position * 8
    }

    fun skipBits(count: Int) {
        bitPosition += count
        check(bitPosition <= limit * 8) { "read past $limit bytes" }
    }

    fun readBits(count: Int): Int {
        var value = 0
        repeat(count) {
            val bit = (data[bitPosition / 8].toInt() shr (7 - bitPosition % 8)) and 1
            value = (value shl 1) or bit
            skipBits(1)
        }
        return value
    }
}
