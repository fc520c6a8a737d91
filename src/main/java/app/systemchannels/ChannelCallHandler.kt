/*
 * Dispatches one system channel's method calls by selector. On selectors 4 and 5, platform-view
 * calls go to the owner's PlatformViewsHandler; other platform and text-input calls are decoded
 * from JSON and passed to ChannelHandler helpers. JSON and NoSuchFieldException failures become an
 * "error" result, and unmatched methods answer notImplemented.
 */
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
 * 11 text input, 4/5 platform views (decoded for the handler the engine set as the owner's `secondary`);
 * the other channels (1 localization, 6 process text) have no platform handler here and answer notImplemented.
 */
class ChannelCallHandler(private val owner: ChannelHandler, private val sel: Int) : MethodCallHandler {
    override fun onMethodCall(call: MethodCall, result: MethodResult) {
        val views = owner.secondary
        // If secondary is not a PlatformViewsHandler, selectors 4 and 5 fall through to the when
        // below. No branch there matches them, so they answer notImplemented.
        if ((sel == 4 || sel == 5) && views is PlatformViewsHandler) return platformViews(views, call, result)
        // Only JSONException and NoSuchFieldException are caught. A ClassCastException from a
        // wrong argument type propagates to the caller.
        try {
            when {
                sel == 3 && call.method == "SystemChrome.setSystemUIOverlayStyle" ->
                    ChannelHandler.parseSystemUiStyle(owner, call.arguments as JSONObject)
                sel == 3 && call.method == "SystemChrome.setEnabledSystemUIOverlays" ->
                    ChannelHandler.parseOverlayModes(owner, call.arguments as JSONArray)
                // selectionBase and selectionExtent are required, and a missing one throws
                // JSONException, which becomes an error. text defaults to empty and the composing
                // bounds default to -1.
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
                    // Returns so that success(null) below is not also sent for this call.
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

    private fun platformViews(views: PlatformViewsHandler, call: MethodCall, result: MethodResult) {
        val args = call.arguments
        // map is null when the arguments are not a Map; branches that use map!! then throw
        // NullPointerException.
        val map = args as? Map<*, *>
        when (call.method) {
            "create" -> {
                // Selector 5 always uses createPlatformView. On selector 4, hybrid true uses the
                // platform-view layer. Otherwise the texture layer is used, and its id is answered
                // in place of null.
                val request = PlatformViewCreationRequest(map!!["id"] as Int)
                when {
                    sel == 5 -> views.createPlatformView(request)
                    map["hybrid"] == true -> views.createForPlatformViewLayer(request)
                    else -> return result.success(views.createForTextureLayer(request))
                }
            }
            "dispose" -> views.dispose(args as Int)
            "resize" -> return views.resize(
                PlatformViewResizeRequest(map!!["id"] as Int, map["width"] as Double, map["height"] as Double),
            ) { width, height -> result.success(mapOf("width" to width.toDouble(), "height" to height.toDouble())) }
            "offset" -> views.offset(map!!["id"] as Int, map["top"] as Double, map["left"] as Double)
            "touch" -> views.onTouch(PlatformViewTouch((args as List<*>)[0] as Int))
            "setDirection" -> views.setDirection(map!!["id"] as Int, map["direction"] as Int)
            "clearFocus" -> views.clearFocus(args as Int)
            "synchronizeToNativeViewHierarchy" -> views.synchronizeToNativeViewHierarchy(args as Boolean)
            "isSurfaceControlEnabled" -> return result.success(views.isSurfaceControlEnabled())
            else -> return result.notImplemented()
        }
        // Reached only by branches that do not answer on their own.
        result.success(null)
    }
}
