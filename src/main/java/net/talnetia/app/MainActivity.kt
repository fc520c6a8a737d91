package net.talnetia.app

import app.channels.AppPlatformPlugin
import app.channels.PayDirectPlugin
import io.flutter.embedding.android.FlutterActivity
import io.flutter.embedding.engine.FlutterEngine
import prefs.SharedPreferencesPlugin
import valbera.ValbeRaPlugin

/** The launcher activity: the Flutter UI, with the app's plugins registered on its engine. */
class MainActivity : FlutterActivity() {
    override fun configureFlutterEngine(flutterEngine: FlutterEngine) {
        flutterEngine.plugins.add(ValbeRaPlugin())
        flutterEngine.plugins.add(AppPlatformPlugin())
        flutterEngine.plugins.add(PayDirectPlugin())
        flutterEngine.plugins.add(SharedPreferencesPlugin())
    }
}
