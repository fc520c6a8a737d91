package app.systemchannels

/** A request from the Dart side to create a platform view. */
class PlatformViewCreationRequest(val viewId: Int)

class PlatformViewResizeRequest(val viewId: Int, val newLogicalWidth: Double, val newLogicalHeight: Double)

class PlatformViewTouch(val viewId: Int)

fun interface ResizeCallback {
    fun run(width: Int, height: Int)
}

/** What the platform-views channels ask of the platform side. */
interface PlatformViewsHandler {
    fun createForPlatformViewLayer(request: PlatformViewCreationRequest)

    fun createForTextureLayer(request: PlatformViewCreationRequest): Long

    fun dispose(i1: Int)

    fun resize(request: PlatformViewResizeRequest, onComplete: ResizeCallback)

    fun offset(i1: Int, d1: Double, d2: Double)

    fun onTouch(touch: PlatformViewTouch)

    fun setDirection(i1: Int, i2: Int)

    fun clearFocus(i1: Int)

    fun synchronizeToNativeViewHierarchy(s1: Boolean)

    fun createPlatformView(request: PlatformViewCreationRequest)

    fun isSurfaceControlEnabled(): Boolean
}

/** One settings message the platform side waits for the Dart side to confirm. */
class SettingsConfiguration(@JvmField val generation: Int)
