package dispatch

/** Picks which log lines a caller takes. */
fun interface LogFilter {
    fun accept(line: String): Boolean
}
