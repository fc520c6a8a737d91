package app.util2

/** Takes a result handed on by [MainThread2.postResult]. */
fun interface ResultCallback {
    fun execute(result: Any?)
}
