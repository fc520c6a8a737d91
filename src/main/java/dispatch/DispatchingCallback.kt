package dispatch

/** Text helpers of the stdlib under the names the media code calls. */
object DispatchingCallback {
    /** The decimal int in [text], or null. */
    @JvmStatic
    fun parseVersion(text: String): Int? = text.toIntOrNull()

    @JvmStatic
    fun charsEqual(a: Char, b: Char, ignoreCase: Boolean) = a.equals(b, ignoreCase)
}
