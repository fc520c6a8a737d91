package app.systemchannels

import app.channel.ChannelHandler
import app.messaging.MethodCall
import app.messaging.MethodCallHandler
import app.messaging.MethodResult
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * The method-call handler of one system channel registered by [owner]; [sel] tells which: 3 platform,
 * 11 text input; the other channels (1 localization, 4/5 platform views, 6 process text) have no
 * platform handler here and answer notImplemented.
 */
class ChannelCallHandler(private val owner: ChannelHandler, private val sel: Int) : MethodCallHandler {
    override fun onMethodCall(call: MethodCall, result: MethodResult) {
        try {
            when {
                sel == 3 && call.method == "SystemChrome.setSystemUIOverlayStyle" ->
                    ChannelHandler.parseSystemUiStyle(owner, call.arguments as JSONObject)
                sel == 3 && call.method == "SystemChrome.setEnabledSystemUIOverlays" ->
                    ChannelHandler.parseOverlayModes(owner, call.arguments as JSONArray)
                sel == 11 && call.method == "TextInput.setEditingState" -> {
                    val state = call.arguments as JSONObject
                    ChannelHandler.buildTextEditingState(
                        state.optString("text"),
                        state.getInt("selectionBase"),
                        state.getInt("selectionExtent"),
                        state.optInt("composingBase", -1),
                        state.optInt("composingExtent", -1),
                    )
                }
                else -> {
                    result.notImplemented()
                    return
                }
            }
            result.success(null)
        } catch (e: JSONException) {
            result.error("error", e.message, null)
        } catch (e: NoSuchFieldException) {
            result.error("error", e.message, null)
        }
    }
}
