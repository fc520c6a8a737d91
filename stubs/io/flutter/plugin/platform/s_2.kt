// Stand-in for the Flutter engine's shrunk PlatformViewsController (io.flutter.plugin.platform.s_2):
// x = its channel handler (c = its controller), j = accessibility holder, s = synchronize flag.
package io.flutter.plugin.platform

import android.view.View
import app.systemchannels.PlatformViewCreationRequest
import app.systemchannels.PlatformViewResizeRequest
import app.systemchannels.PlatformViewTouch
import app.systemchannels.ResizeCallback

open class s_2 : l_2 {
    @JvmField
    val x = Handler(this)

    @JvmField
    val j = BridgeHolder()

    @JvmField
    var s = false

    private val views = HashMap<Int, View>()

    override fun d(bridge: io.flutter.view.l_2) {
        j.a = bridge
    }

    override fun l(i1: Int): View? = views[i1]

    override fun n(i1: Int): Boolean = views.containsKey(i1)

    override fun p() = views.clear()

    class BridgeHolder {
        @JvmField
        var a: io.flutter.view.l_2? = null
    }

    /** The controller's side of the platform-views channel. */
    open class Handler(@JvmField val c: Any?) {
        /**
         * Creates no texture and gives the view id back as the texture id, whereas Flutter's
         * controller registers a texture and answers with that texture's id.
         */
        open fun createForTextureLayer(request: PlatformViewCreationRequest): Long = request.viewId.toLong()

        open fun createForPlatformViewLayer(request: PlatformViewCreationRequest) {}

        open fun dispose(i1: Int) {}

        /**
         * Answers at once with the requested logical size cut to whole numbers; Flutter's
         * controller resizes the view first.
         */
        open fun resize(request: PlatformViewResizeRequest, onComplete: ResizeCallback) =
            onComplete.run(request.newLogicalWidth.toInt(), request.newLogicalHeight.toInt())

        open fun offset(i1: Int, d1: Double, d2: Double) {}

        open fun onTouch(touch: PlatformViewTouch) {}

        open fun setDirection(i1: Int, i2: Int) {}

        open fun clearFocus(i1: Int) {}
    }
}
