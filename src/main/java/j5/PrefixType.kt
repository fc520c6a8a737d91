package j5

/** A key's output prefix type (Tink's OutputPrefixType numbers). */
enum class PrefixType(private val number: Int) {
    UNKNOWN_PREFIX(0),
    TINK(1),
    LEGACY(2),
    RAW(3),
    CRUNCHY(4);

    fun getNumber(): Int = number
}
