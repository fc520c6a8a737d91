package app.icons

/** An element that can be started. */
interface Startable {
    fun onStart()
}
