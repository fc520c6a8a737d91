/*
 * Flutter plugin that opens a method channel when attached to an engine. It answers
 * getPlatformVersion with the Android release string and reports every other method as not
 * implemented. Detaching clears the handler and drops the channel.
 */
package valbera

import android.content.Context
import android.os.Build
import io.flutter.embedding.engine.plugins.FlutterPlugin
import io.flutter.embedding.engine.plugins.FlutterPlugin.FlutterPluginBinding
import io.flutter.plugin.common.MethodCall
import app.stream.MethodChannel
import app.stream.MethodChannel.MethodCallHandler
import app.stream.MethodChannel.Result
import java.util.LinkedHashMap

/** ValbeRaPlugin */
class ValbeRaPlugin: FlutterPlugin, MethodCallHandler {
  /**
   * context is lateinit and set only in onAttachedToEngine, so reading it earlier throws
   * UninitializedPropertyAccessException.
   */
  lateinit var context: Context
  private var channel: MethodChannel? = null
  override fun onAttachedToEngine(flutterPluginBinding: FlutterPluginBinding) {
    val context = flutterPluginBinding.applicationContext
    val binaryMessenger = flutterPluginBinding.binaryMessenger
    this.context = context
    channel = MethodChannel(binaryMessenger, "io.abner.flutter_js").also { it.setMethodCallHandler(this) }



  }

  override fun onDetachedFromEngine(binding: FlutterPluginBinding) {
    // The handler is cleared before the channel reference is dropped.
    channel?.setMethodCallHandler(null)
    channel = null
  }


  override fun onMethodCall(call: MethodCall, result: Result) {
    if (call.method == "getPlatformVersion") {
      // Build.VERSION.RELEASE is the user-visible release, so Android 14 yields "Android 14".
      result.success("Android ${Build.VERSION.RELEASE}")
    } else {
      result.notImplemented()
    }
  }

  companion object {
    init {
      LinkedHashMap<Any, Any>()
    }
  }
}
