package gestures

import app.stream.MethodChannel
import io.flutter.plugin.common.MethodCall

/** Handles calls the Dart side makes on "flutter/backgesture": there are none to act on, each is acknowledged. */
class BackGestureHandler(@JvmField val kind: Int) : MethodChannel.MethodCallHandler {
    override fun onMethodCall(call: MethodCall, result: MethodChannel.Result) = result.success(null)
}
