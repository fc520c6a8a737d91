package mac

/** How an HMAC key prefixes its tags (Tink's HmacParameters.Variant). */
enum class HmacVariant { TINK, CRUNCHY, LEGACY, NO_PREFIX }
