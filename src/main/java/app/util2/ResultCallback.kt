package app.util2

/** Takes a result. */
fun interface ResultCallback {
    fun execute(result: Any?)
}
