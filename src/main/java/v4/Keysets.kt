package v4

import com.google.crypto.tink.CleartextKeysetHandle
import com.google.crypto.tink.proto.Keyset
import java.io.InputStream

/** Where a keyset is read from. */
class KeysetSource(@JvmField val input: InputStream)

/** A Tink keyset handle made from a decrypted keyset. */
class KeysetHandle private constructor(@JvmField val handle: com.google.crypto.tink.KeysetHandle) {
    companion object {
        @JvmStatic
        fun create(keyset: Keyset) = KeysetHandle(CleartextKeysetHandle.fromKeyset(keyset))
    }
}
