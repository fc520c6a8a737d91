/*
 * Reads a cleartext Tink keyset from JSON on an input stream and gives back its serialized
 * protobuf bytes through the nested Keyset wrapper.
 */
package keyset

import com.google.crypto.tink.JsonKeysetReader
import java.io.InputStream
import java.nio.charset.Charset

typealias KeysetHolder = v4.KeysetHandle

/** Reads a cleartext keyset in Tink's JSON text form. */
class KeysetTextReader(private val input: InputStream) {
    fun read() = Keyset(JsonKeysetReader.withInputStream(input).read())

    class Keyset(private val keyset: com.google.crypto.tink.proto.Keyset) {
        fun toBytes(): ByteArray = keyset.toByteArray()
    }

    companion object {
        @JvmField
        val CHARSET: Charset = Charsets.UTF_8
    }
}
