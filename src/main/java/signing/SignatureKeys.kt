package signing

import bytes.Bytes
import java.math.BigInteger
import java.security.spec.ECParameterSpec
import java.security.spec.ECPoint

/** How an RSA SSA PKCS1 key prefixes its signatures (Tink's Variant). */
enum class RsaPkcs1Variant { TINK, CRUNCHY, LEGACY, NO_PREFIX }

class RsaPkcs1Params(@JvmField val modulusSizeBits: Int, @JvmField val variant: RsaPkcs1Variant) {
    fun hasIdRequirement(): Boolean = variant != RsaPkcs1Variant.NO_PREFIX
}

class RsaPkcs1Key(val parameters: RsaPkcs1Params, val modulus: BigInteger, val outputPrefix: Bytes, val idRequirement: Int?)

/** How an RSA SSA PSS key prefixes its signatures. */
enum class RsaPssVariant { TINK, CRUNCHY, LEGACY, NO_PREFIX }

class RsaPssParams(@JvmField val modulusSizeBits: Int, @JvmField val variant: RsaPssVariant) {
    fun hasIdRequirement(): Boolean = variant != RsaPssVariant.NO_PREFIX
}

class RsaPssKey(val parameters: RsaPssParams, val modulus: BigInteger, val outputPrefix: Bytes, val idRequirement: Int?)

/** How an ECDSA key prefixes its signatures. */
enum class EcdsaVariant { TINK, CRUNCHY, LEGACY, NO_PREFIX }

/** An ECDSA curve and its parameters. */
class EcdsaCurve(@JvmField val spec: ECParameterSpec)

class EcdsaParams(@JvmField val curveType: EcdsaCurve, @JvmField val variant: EcdsaVariant) {
    fun hasIdRequirement(): Boolean = variant != EcdsaVariant.NO_PREFIX
}

class EcdsaKey(val parameters: EcdsaParams, val publicPoint: ECPoint, val outputPrefix: Bytes, val idRequirement: Int?)
