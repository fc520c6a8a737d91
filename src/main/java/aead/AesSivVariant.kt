package aead

/** How an AES-SIV key prefixes its output (Tink's AesSivParameters.Variant). */
enum class AesSivVariant { TINK, CRUNCHY, NO_PREFIX }
