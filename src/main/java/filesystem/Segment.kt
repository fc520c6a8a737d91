package filesystem

/** An immutable run of bytes. */
class Segment(private val data: ByteArray) {
    fun length() = data.size

    fun byteAt(index: Int) = data[index]
}
