package functions

/** A one-argument callback; `callback.ActionCallback` and `jm.ActionCallback` name the same shape. */
fun interface ActionCallback<in T> : (T) -> Any? {
    override fun invoke(value: T): Any?
}
