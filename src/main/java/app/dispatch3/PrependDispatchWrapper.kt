package app.dispatch3

import app.channels.AppPlatformPlugin
import app.logging.AppLogger
import app.remote.EventListener2

/** Hands each value it is called with on to [second]; [kind] picks how. */
class PrependDispatchWrapper(val kind: Int, val first: Any?, val second: Any?) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        // Kind 12: a core event for the Dart side and for the client's event listener, if one is
        // set; a listener that has gone away only costs this event.
        AppPlatformPlugin.attached?.sendEvent(value.toString())
        runCatching { (second as EventListener2?)?.onEvent(value.toString()) }
            .onFailure { AppLogger.w("Event listener unavailable: ${it.message}") }
        return Unit
    }
}
