// Stand-in for the Flutter engine's FlutterActivity: an Activity that creates an engine on create, shows a
// FlutterView attached to it, lets the app configure it (register plugins), and destroys it with the activity.
// Nothing is drawn.
package io.flutter.embedding.android

import android.app.Activity
import android.os.Bundle
import io.flutter.embedding.engine.FlutterEngine

open class FlutterActivity : Activity() {
    var flutterEngine: FlutterEngine? = null
        private set
    var flutterView: FlutterView? = null
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        flutterEngine = FlutterEngine(this).also { configureFlutterEngine(it) }
        flutterView = FlutterView(this).also { setContentView(it); it.attachToFlutterEngine(flutterEngine!!) }
    }

    open fun configureFlutterEngine(flutterEngine: FlutterEngine) {}

    override fun onDestroy() {
        flutterEngine?.destroy()
        flutterEngine = null
        super.onDestroy()
    }
}
