package app.ads2

/** Small string-building helpers shared by the value classes' toString. */
object StringHelpers {
    /** Appends [value] and then [suffix] to [sb] and returns the whole text. */
    @JvmStatic
    fun appendAll(sb: StringBuilder, value: Any?, suffix: String): String = sb.append(value).append(suffix).toString()
}
