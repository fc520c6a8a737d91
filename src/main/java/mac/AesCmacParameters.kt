package mac

/** AES-CMAC parameters: key size and tag size in bytes, and the output-prefix variant. */
class AesCmacParameters(val keySizeBytes: Int, val tagSizeBytes: Int?, val variant: AesCmacVariant?) {
    fun hasIdRequirement(): Boolean = variant != AesCmacVariant.NO_PREFIX
}
