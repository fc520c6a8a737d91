package app.icons

/** An element that can be stopped. */
interface Stoppable {
    fun stop()
}
