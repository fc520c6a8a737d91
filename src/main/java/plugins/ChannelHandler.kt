package plugins

import android.os.Build
import app.handler.CallbackRouter
import app.stream.MethodChannel
import app.versions.ConfigAdapter
import io.flutter.plugin.common.MethodCall

/**
 * Handles a Flutter system channel for [owner]: selector 2 the mouse cursor channel
 * ("activateSystemCursor" with the cursor kind, for the cursor plugin set as the owner's target), 9 the
 * sensitive-content channel (set/get the content sensitivity, isSupported from API 35).
 */
class ChannelHandler(@JvmField val owner: Any?, @JvmField val selector: Int) : MethodChannel.MethodCallHandler {
    @Volatile var contentSensitivity = 0

    override fun onMethodCall(call: MethodCall, result: MethodChannel.Result) {
        when (selector to call.method) {
            2 to "activateSystemCursor" -> {
                ((owner as CallbackRouter).target as ConfigAdapter?)?.updatePointerIcon(call.argument<String>("kind")!!)
                result.success(true)
            }
            9 to "setContentSensitivity" -> {
                contentSensitivity = call.arguments as Int
                result.success(null)
            }
            9 to "getContentSensitivity" -> result.success(contentSensitivity)
            9 to "isSupported" -> result.success(Build.VERSION.SDK_INT >= 35)
            else -> result.notImplemented()
        }
    }
}
