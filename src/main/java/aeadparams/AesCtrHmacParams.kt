package aeadparams

/** The hash of an HMAC. */
typealias AlgorithmOption = mac.HashAlgorithm

/** AES-CTR-HMAC AEAD parameters. */
class AesCtrHmacParams(
    @JvmField val aesKeySizeBytes: Int,
    @JvmField val hmacKeySizeBytes: Int,
    @JvmField val ivSizeBytes: Int,
    @JvmField val tagSizeBytes: Int,
    @JvmField val variant: AlgorithmOption,
    @JvmField val hashType: AlgorithmOption,
)
