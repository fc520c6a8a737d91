package streamparams

import hkdf.HkdfHashType

/** AES-CTR-HMAC streaming parameters. */
class StreamingParameters(
    @JvmField val keySizeBytes: Int,
    @JvmField val derivedKeySizeBytes: Int,
    @JvmField val hkdfHashType: HkdfHashType,
    @JvmField val hmacHashType: HkdfHashType,
    @JvmField val hmacTagSizeBytes: Int,
    @JvmField val ciphertextSegmentSizeBytes: Int,
)
