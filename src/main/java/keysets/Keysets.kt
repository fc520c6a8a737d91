/*
 * Names Tink's Keyset proto here and wraps Tink's EncryptedKeyset proto, built only by parseFrom
 * from an input stream and extension registry, exposing its encrypted keyset bytes.
 */
package keysets

import com.google.protobuf.ByteString
import com.google.protobuf.ExtensionRegistryLite
import java.io.InputStream

typealias Keyset = com.google.crypto.tink.proto.Keyset

/** Tink's encrypted keyset message; [encryptedData] is its encrypted keyset bytes. */
class EncryptedKeyset private constructor(private val proto: com.google.crypto.tink.proto.EncryptedKeyset) {
    val encryptedData: ByteString get() = proto.encryptedKeyset

    companion object {
        @JvmStatic
        fun parseFrom(input: InputStream, registry: ExtensionRegistryLite) =
            EncryptedKeyset(com.google.crypto.tink.proto.EncryptedKeyset.parseFrom(input, registry))
    }
}
