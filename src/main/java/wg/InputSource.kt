package wg

/** Media input read in order. */
interface InputSource {
    fun readFully(target: ByteArray, offset: Int, length: Int)

    fun skipFully(length: Int)
}
