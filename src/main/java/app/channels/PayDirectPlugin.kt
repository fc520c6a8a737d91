/*
 * Connects a Flutter method channel to two native actions: a port check run on a new thread, and
 * the launch of the checkout activity. Attaching stores the application context and registers this
 * plugin as the handler. Detaching clears the handler, so only calls made in between are served.
 */
package app.channels

import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import app.stream.MethodChannel
import io.flutter.embedding.engine.plugins.FlutterPlugin
import io.flutter.embedding.engine.plugins.FlutterPlugin.FlutterPluginBinding
import io.flutter.plugin.common.MethodCall
import mediation.PortDecisionTask
import net.talnetia.app.PayDirectActivity
import kotlin.concurrent.thread

/**
 * The app's PayDirect plugin: on its channel "checkPort" (argument "port") runs the port decision off the main
 * thread, whose outcome is answered through [mainHandler]; "openCheckout" opens the checkout screen.
 */
class PayDirectPlugin : FlutterPlugin, MethodChannel.MethodCallHandler {
    lateinit var appContext: Context
    @JvmField val mainHandler = Handler(Looper.getMainLooper())
    private var channel: MethodChannel? = null

    override fun onAttachedToEngine(binding: FlutterPluginBinding) {
        appContext = binding.applicationContext
        channel = MethodChannel(binding.binaryMessenger, CHANNEL).also { it.setMethodCallHandler(this) }
    }

    override fun onDetachedFromEngine(binding: FlutterPluginBinding) {
        channel?.setMethodCallHandler(null)
        channel = null
    }

    override fun onMethodCall(call: MethodCall, result: MethodChannel.Result) {
        when (call.method) {
            "checkPort" -> {
                // A missing or null "port" argument throws here, before any thread starts. The
                // task receives the plugin itself and replies through the success lambda.
                val task = PortDecisionTask(this, call.argument<Int>("port")!!, { result.success(it) }, call.method)
                thread { task.invoke() }
            }
            "openCheckout" -> {
                // Starting an activity from the application context needs FLAG_ACTIVITY_NEW_TASK.
                // The reply is sent as soon as the start is requested, not when checkout ends.
                appContext.startActivity(Intent(appContext, PayDirectActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
                result.success(null)
            }
            else -> result.notImplemented()
        }
    }

    companion object {
        const val CHANNEL = "net.talnetia.app/paydirect"
    }
}
