package app.channels

import ads.ui.MultiTaskSuspendLambda2
import an.CoroutineTask
import android.os.Handler
import android.os.Looper
import app.ads.dispatch.NetworkChanges
import app.ads4.TunnelController
import app.service.ServiceEventCollector
import app.stream.MethodChannel
import bridge.ChannelEventSender
import foreground.mainLooperDispatcher
import io.flutter.embedding.engine.plugins.FlutterPlugin
import io.flutter.embedding.engine.plugins.FlutterPlugin.FlutterPluginBinding
import io.flutter.plugin.common.MethodCall
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import org.apache.tika.parser.external.DispatchRunnable
import org.json.JSONObject

/**
 * The app's own plugin: [channel] carries the native side's events to the Dart side: the tunnel's
 * events ("event"), a refused or revoked VPN permission ("tunnelPermissionDenied") and the network
 * changes (an "event" of type "network" with the revision). The Dart side asks it for an app's
 * label ("getAppLabel" with "packageName", CoroutineTask kind 22).
 */
class AppPlatformPlugin : FlutterPlugin, MethodChannel.MethodCallHandler {
    lateinit var channel: MethodChannel
    lateinit var events: ChannelEventSender
    private val scope = CoroutineScope(SupervisorJob() + mainLooperDispatcher)
    private val networkChanged: () -> Unit = { bumpNetworkRevision() }

    /** Counts the network changes the Dart side has been told of. */
    @Volatile
    var networkRevision = 0
        private set

    override fun onAttachedToEngine(binding: FlutterPluginBinding) {
        channel = MethodChannel(binding.binaryMessenger, CHANNEL)
        events = ChannelEventSender(channel)
        channel.setMethodCallHandler(this)
        attached = this
        NetworkChanges.listeners += networkChanged
        // The tunnel going up or down changes the device's network too (ServiceEventCollector kind 3).
        scope.launch { TunnelController.status.collect(ServiceEventCollector(this@AppPlatformPlugin, 3)) }
    }

    override fun onDetachedFromEngine(binding: FlutterPluginBinding) {
        if (attached === this) attached = null
        channel.setMethodCallHandler(null)
        NetworkChanges.listeners -= networkChanged
        scope.coroutineContext.cancelChildren()
    }

    override fun onMethodCall(call: MethodCall, result: MethodChannel.Result) {
        if (call.method != "getAppLabel") return result.notImplemented()
        val arguments = gl.o_2(call.method, call.arguments as Map<String, Any?>? ?: emptyMap())
        scope.launch { CoroutineTask(arguments, fl.p_2(result::success), 22).invoke(this) }
    }

    /** Hands [event] to the Dart side, one call at a time (MultiTaskSuspendLambda2 kind 10). */
    fun sendEvent(event: String) {
        scope.launch { MultiTaskSuspendLambda2(events, event, null, 10).invoke(this) }
    }

    fun bumpNetworkRevision() {
        sendEvent(JSONObject().put("type", "network").put("revision", ++networkRevision).toString())
    }

    companion object {
        const val CHANNEL = "net.talnetia.app/platform"

        /** The plugin of the running engine, which the tunnel service's events go to; null while none is attached. */
        @Volatile
        var attached: AppPlatformPlugin? = null

        /** Tells the Dart side, on the main thread, that the VPN permission was refused or revoked ([reason]). */
        fun permissionDenied(reason: String) {
            attached?.let { Handler(Looper.getMainLooper()).post(DispatchRunnable(16, it, reason)) }
        }
    }
}
