package aeadparams

/** The hash of an HMAC. */
enum class AlgorithmOption { SHA1, SHA224, SHA256, SHA384, SHA512 }

/** AES-CTR-HMAC AEAD parameters. */
class AesCtrHmacParams(
    @JvmField val aesKeySizeBytes: Int,
    @JvmField val hmacKeySizeBytes: Int,
    @JvmField val ivSizeBytes: Int,
    @JvmField val tagSizeBytes: Int,
    @JvmField val variant: AlgorithmOption,
    @JvmField val hashType: AlgorithmOption,
)
