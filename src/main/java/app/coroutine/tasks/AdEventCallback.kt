package app.coroutine.tasks

/** Receives named app events sent by an ad. */
interface AdEventCallback {
    fun onAppEvent(name: String, value: String?)
}
