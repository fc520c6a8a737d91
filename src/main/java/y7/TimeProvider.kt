package y7

/** The current time. */
fun interface TimeProvider {
    fun currentTimeMillis(): Long
}
