package app.plugin

import app.messaging.MethodCall
import app.messaging.MethodCallHandler
import app.messaging.MethodResult

/**
 * The method-call handler of a channel registered by [owner]; [kind] 8 is the scribe channel, which has
 * no platform scribe handler here, so every call answers notImplemented.
 */
class PluginHandler(private val owner: Any?, private val kind: Int) : MethodCallHandler {
    override fun onMethodCall(call: MethodCall, result: MethodResult) {
        result.notImplemented()
    }
}
