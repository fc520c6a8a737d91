// Stand-in for the Flutter engine's shrunk second PlatformViewsController (io.flutter.plugin.platform.r_2):
// r = its channel handler, i = accessibility holder, f = the engine's JNI (null when detached).
package io.flutter.plugin.platform

import android.view.View
import app.systemchannels.PlatformViewCreationRequest
import app.systemchannels.PlatformViewTouch

open class r_2 : l_2 {
    @JvmField
    val r = Handler()

    @JvmField
    val i = s_2.BridgeHolder()

    @JvmField
    var f: io.flutter.embedding.engine.FlutterJNI? = null

    private val views = HashMap<Int, View>()

    override fun d(bridge: io.flutter.view.l_2) {
        i.a = bridge
    }

    override fun l(i1: Int): View? = views[i1]

    override fun n(i1: Int): Boolean = views.containsKey(i1)

    override fun p() = views.clear()

    open class Handler {
        open fun create(request: PlatformViewCreationRequest) {}

        open fun dispose(i1: Int) {}

        open fun onTouch(touch: PlatformViewTouch) {}

        open fun setDirection(i1: Int, i2: Int) {}

        open fun clearFocus(i1: Int) {}
    }
}
