package app.media.bits

/** Reads big-endian bit fields from [data] up to [limit] bytes. */
class BitReader(@JvmField val data: ByteArray, private val limit: Int) {
    private var bitPosition = 0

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
