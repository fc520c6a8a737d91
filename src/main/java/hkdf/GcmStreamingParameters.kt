package hkdf

/** The HKDF hash of a streaming AEAD key derivation. */
enum class HkdfHashType { SHA1, SHA256, SHA512 }

/** AES-GCM-HKDF streaming parameters: key size, derived key size, HKDF hash, ciphertext segment size. */
class GcmStreamingParameters(
    @JvmField val keySizeBytes: Int,
    @JvmField val derivedAesGcmKeySizeBytes: Int,
    @JvmField val hkdfHashType: HkdfHashType,
    @JvmField val ciphertextSegmentSizeBytes: Int,
)
