package app.ads2

/** String joins the shrinker split out of the callers. */
object StringHelpers {
    /** Appends [value] and then [suffix] to [sb] and returns the whole text. */
    @JvmStatic
    fun appendAll(sb: StringBuilder, value: Any?, suffix: String): String = sb.append(value).append(suffix).toString()

    @JvmStatic
    fun concat(a: String?, b: String?): String = a + b

    /** [prefix] followed by [value]. */
    @JvmStatic
    fun concatInt(value: Int, prefix: String?): String = prefix + value

    @JvmStatic
    fun join(a: String?, b: String?, c: String?): String = a + b + c

    private val records = java.util.WeakHashMap<Throwable, ThrowableMessages>()

    /** The messages recorded for [error]. */
    @JvmStatic
    @Synchronized
    fun forThrowable(error: Throwable): ThrowableMessages = records.getOrPut(error) { ThrowableMessages() }

    class ThrowableMessages {
        @JvmField val messages = ArrayList<String>()
    }
}
