package mac

/** How an AES-CMAC key prefixes its tags (Tink's AesCmacParameters.Variant). */
enum class AesCmacVariant { TINK, CRUNCHY, LEGACY, NO_PREFIX }
