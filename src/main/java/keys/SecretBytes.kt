package keys

import bytes.Bytes

/** Secret key material. */
class SecretBytes(val value: Bytes) {
    fun toBytes(): ByteArray = value.data.copyOf()
}
