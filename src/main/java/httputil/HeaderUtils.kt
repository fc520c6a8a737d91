package httputil

object HeaderUtils {
    /** A directive's seconds: [default] when absent or not a number, capped to Int range, never negative. */
    @JvmStatic
    fun parseSeconds(value: String?, default: Int): Int {
        val seconds = value?.toLongOrNull() ?: return default
        return seconds.coerceIn(0L, Int.MAX_VALUE.toLong()).toInt()
    }
}
