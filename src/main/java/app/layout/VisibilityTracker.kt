package app.layout

/** Tracks whether a layout is on screen, once started. */
class VisibilityTracker {
    var started = false
        private set

    fun start() {
        started = true
    }
}
