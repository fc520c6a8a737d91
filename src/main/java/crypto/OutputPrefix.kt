package crypto

import bytes.Bytes
import com.google.crypto.tink.internal.OutputPrefixUtil

/** Tink output prefixes: none, the legacy (0x00) and the tink (0x01) start byte followed by the key ID. */
object OutputPrefix {
    @JvmField
    val EMPTY = Bytes(ByteArray(0))

    @JvmStatic
    fun legacy(id: Int?): Bytes = Bytes(OutputPrefixUtil.getLegacyOutputPrefix(id!!).toByteArray())

    @JvmStatic
    fun tink(id: Int?): Bytes = Bytes(OutputPrefixUtil.getTinkOutputPrefix(id!!).toByteArray())
}
