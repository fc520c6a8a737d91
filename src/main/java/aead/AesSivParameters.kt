package aead

/** AES-SIV key parameters: key size in bytes and output-prefix variant. */
class AesSivParameters(val keySizeBytes: Int, val variant: AesSivVariant) {
    fun hasIdRequirement(): Boolean = variant != AesSivVariant.NO_PREFIX
}
