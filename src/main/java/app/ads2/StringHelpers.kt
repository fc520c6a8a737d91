package app.ads2

/** String joins the shrinker split out of the callers. */
object StringHelpers {
    @JvmStatic
    fun concat(a: String?, b: String?): String = a + b

    /** [prefix] followed by [value]. */
    @JvmStatic
    fun concatInt(value: Int, prefix: String?): String = prefix + value

    @JvmStatic
    fun join(a: String?, b: String?, c: String?): String = a + b + c
}
