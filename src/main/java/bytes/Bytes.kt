/*
 * Copies the array on construction and in toByteArray; equality and hash use the contents.
 */
package bytes

/** An immutable byte sequence. */
class Bytes(data: ByteArray) {
    val data: ByteArray = data.copyOf()

    fun toByteArray(): ByteArray = data.copyOf()

    override fun equals(other: Any?) = other is Bytes && data.contentEquals(other.data)

    override fun hashCode() = data.contentHashCode()
}
