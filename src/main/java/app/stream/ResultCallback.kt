package app.stream

/** Receives a database call's result or its error. */
interface ResultCallback {
    fun success(result: Any?)

    fun error(details: Any?, code: String, message: String?)
}
