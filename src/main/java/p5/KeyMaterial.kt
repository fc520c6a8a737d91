package p5

/** Secret key bytes. */
class KeyMaterial(private val bytes: ByteArray) {
    fun bytes(): ByteArray = bytes.copyOf()
}
