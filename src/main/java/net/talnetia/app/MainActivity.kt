package net.talnetia.app

import android.content.Intent
import android.os.Bundle
import app.channels.AppPlatformPlugin
import app.channels.PayDirectPlugin
import io.flutter.embedding.android.FlutterActivity
import io.flutter.embedding.engine.FlutterEngine
import net.talnetia.app.service.RemoteService
import pn.ServiceAction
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

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The tunnel notification's Stop action goes on to the tunnel service, which stops the tunnel.
        if (intent?.action == ServiceAction.STOP.name) startService(Intent(intent).setClass(this, RemoteService::class.java))
    }
}
