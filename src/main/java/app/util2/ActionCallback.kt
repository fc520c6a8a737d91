package app.util2

/** Takes one value. */
interface ActionCallback {
    fun execute(obj: Any?)
}
