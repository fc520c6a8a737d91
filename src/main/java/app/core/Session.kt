package app.core

/** An ad session; [finish] ends it once. */
class Session {
    var finished = false
        private set

    fun finish() {
        finished = true
    }
}
