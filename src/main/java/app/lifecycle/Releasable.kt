package app.lifecycle

/** Something holding resources until released. */
fun interface Releasable {
    fun release()
}
