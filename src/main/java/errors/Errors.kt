package errors

object Errors {
    /** An exception of [e]'s class carrying [message] (its message constructor), or [e] when it has none. */
    @JvmStatic
    fun <T : Throwable> withMessage(e: T, message: String): T = try {
        @Suppress("UNCHECKED_CAST")
        (e.javaClass.getConstructor(String::class.java).newInstance(message) as T).also { it.stackTrace = e.stackTrace }
    } catch (ignored: ReflectiveOperationException) {
        e
    }
}
