package app.channels

import app.stream.MethodChannel
import io.flutter.embedding.engine.plugins.FlutterPlugin
import io.flutter.embedding.engine.plugins.FlutterPlugin.FlutterPluginBinding

/** The app's own plugin: [channel] carries the native side's events to the Dart side. */
class AppPlatformPlugin : FlutterPlugin {
    lateinit var channel: MethodChannel

    override fun onAttachedToEngine(binding: FlutterPluginBinding) {
        channel = MethodChannel(binding.binaryMessenger, CHANNEL)
    }

    override fun onDetachedFromEngine(binding: FlutterPluginBinding) {}

    fun bumpNetworkRevision() {}

    companion object {
        const val CHANNEL = "net.talnetia.app/platform"
    }
}
