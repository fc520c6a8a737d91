package secrets

/** Secret key bytes, handed out as copies. */
class SecretBytes(bytes: ByteArray) {
    private val bytes = bytes.copyOf()

    fun toBytes(): ByteArray = bytes.copyOf()
}
