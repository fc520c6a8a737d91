// Stand-in for Flutter's FlutterView: the view the Flutter UI is drawn in (nothing is drawn here). Attached to an
// engine, it is the mouse cursor plugin's view (the app's ChannelHandler role on the engine's cursor channel sets
// its pointer icon) and the root view of the accessibility bridge the engine's accessibility channel reaches.
package io.flutter.embedding.android

import android.content.Context
import android.widget.FrameLayout
import app.channel.ChannelHandler
import app.cursor.PointerIconTarget
import app.host.HostBinding
import app.view.HostView
import io.flutter.embedding.engine.FlutterEngine
import io.flutter.view.a_2
import io.flutter.view.l_2

class FlutterView(context: Context) : FrameLayout(context), HostBinding, PointerIconTarget, HostView {
    fun attachToFlutterEngine(engine: FlutterEngine) {
        ChannelHandler(this, engine.mouseCursorChannel)
        engine.accessibilityChannel.target = a_2(l_2().also { it.a = this })
    }
}
