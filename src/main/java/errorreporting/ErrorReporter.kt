package errorreporting

object ErrorReporter {
    @JvmStatic
    fun report(error: Throwable) {
        android.util.Log.w("ErrorReporter", error)
    }
}
