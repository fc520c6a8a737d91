/*
 * The Flutter plugin entry point: attaching builds a BackendHolder from the engine's messenger,
 * the application context and a new EncoderProvider; detaching clears every API handler under
 * suffix "shared_preferences" and drops the backend.
 */
package prefs

import io.bidmachine.BackendHolder
import io.flutter.embedding.engine.plugins.FlutterPlugin
import io.flutter.embedding.engine.plugins.FlutterPlugin.FlutterPluginBinding
import transport.EncoderProvider

/** The shared_preferences plugin: its backend answers the Dart side's preference calls. */
class SharedPreferencesPlugin : FlutterPlugin {
    var backend: BackendHolder? = null

    override fun onAttachedToEngine(binding: FlutterPluginBinding) {
        backend = BackendHolder(binding.binaryMessenger, binding.applicationContext, EncoderProvider())
    }

    override fun onDetachedFromEngine(binding: FlutterPluginBinding) {
        PreferencesAsyncApi.setUp(binding.binaryMessenger, null, "shared_preferences")
        backend = null
    }
}
