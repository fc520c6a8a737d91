package util

/** Bytes read from [position] on. */
class ParsableByteArray(@JvmField val data: ByteArray) {
    var position = 0

    fun bytesLeft(): Int = data.size - position
}
