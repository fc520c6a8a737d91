package ul

/** Gives a value, such as the app's context, on demand. */
fun interface ContextProvider {
    fun get(): Any?
}
