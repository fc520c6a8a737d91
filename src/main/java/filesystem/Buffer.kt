package filesystem

import java.io.ByteArrayOutputStream
import java.io.DataOutputStream

/** A growing buffer of 32-bit slots: writeByte writes one slot, big-endian; [size] counts bytes. */
class Buffer {
    private val bytes = ByteArrayOutputStream()
    private val out = DataOutputStream(bytes)

    val size: Long get() = bytes.size().toLong()

    fun writeByte(value: Int) = out.writeInt(value)

    fun writeAll(other: Buffer) = bytes.write(other.toByteArray())

    fun toByteArray(): ByteArray = bytes.toByteArray()
}
