package callbacks

/** Receives an action's result. */
fun interface ActionCallback {
    fun invoke(result: Any?)
}
