package app.callbacks

/** A one-argument callback, such as the native core's answer to a request. */
interface ActionCallback : (Any?) -> Any? {
    override fun invoke(value: Any?): Any
}
