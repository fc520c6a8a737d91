package app.util2

/** Receives one result. */
fun interface ResultCallback {
    fun execute(result: Any?)
}
