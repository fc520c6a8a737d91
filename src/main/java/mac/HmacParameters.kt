package mac

/** HMAC parameters: key size in bytes and the output-prefix variant. */
class HmacParameters(val keySizeBytes: Int, val variant: HmacVariant) {
    fun hasIdRequirement(): Boolean = variant != HmacVariant.NO_PREFIX
}
