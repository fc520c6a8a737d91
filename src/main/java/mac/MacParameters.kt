package mac

/** The hash of an HMAC. */
enum class HashAlgorithm { SHA1, SHA224, SHA256, SHA384, SHA512 }

typealias MacVariant = HmacVariant

/** AES-CTR-HMAC parameters: key and tag sizes in bytes, output-prefix variant, HMAC hash. */
class MacParameters(
    @JvmField val keySizeBytes: Int,
    @JvmField val tagSizeBytes: Int,
    @JvmField val variant: MacVariant,
    @JvmField val hashType: HashAlgorithm,
)
