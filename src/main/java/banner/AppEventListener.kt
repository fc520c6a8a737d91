package banner

import app.coroutine.tasks.AdEventCallback
import app.coroutine.tasks.AdListenerBase

/**
 * Receives named app events from ads; they are ignored unless [onAppEvent] is overridden.
 */
interface AppEventListener : AdListenerBase, AdEventCallback {

    /**
     * Empty by default, so implementers override only if they handle app events.
     */
    override fun onAppEvent(name: String, value: String?) {
    }

}
