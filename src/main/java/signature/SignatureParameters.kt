package signature

/** The NIST curves of ECDSA. */
enum class CurveType { NIST_P256, NIST_P384, NIST_P521 }

/** The ECDSA choices: hash, signature encoding and output-prefix variant. */
enum class SignatureOption { SHA256, SHA384, SHA512, IEEE_P1363, DER, TINK, CRUNCHY, LEGACY, NO_PREFIX }

/** ECDSA parameters. */
class SignatureParameters(
    @JvmField val encoding: SignatureOption,
    @JvmField val curve: CurveType,
    @JvmField val hashType: SignatureOption,
    @JvmField val variant: SignatureOption,
)
