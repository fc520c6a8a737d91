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

        /** Throws GeneralSecurityException unless [keyset] has keys and an enabled primary key. */
        @JvmStatic
        fun validate(keyset: Keyset) {
            if (keyset.keyCount == 0) throw java.security.GeneralSecurityException("keyset must contain at least one ENABLED key")
            if (keyset.keyList.none { it.keyId == keyset.primaryKeyId && it.status == com.google.crypto.tink.proto.KeyStatusType.ENABLED }) {
                throw java.security.GeneralSecurityException("keyset doesn't contain a valid primary key")
            }
        }
    }
}
