package upstream

/** A source of media bytes. */
interface ReadableSource {
    fun read(buffer: ByteArray, offset: Int, length: Int): Int
}
