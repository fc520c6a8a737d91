package app.util2

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.webkit.URLUtil
import android.view.View
import android.view.ViewGroup
import org.json.JSONArray
import org.json.JSONObject

/** URL, launch and JSON helpers. */
object Codec {
    /** True for an http or https URL. */
    @JvmStatic
    fun isValidUrl(url: String?): Boolean = URLUtil.isNetworkUrl(url)

    @JvmStatic
    fun parseUri(url: String): Uri = Uri.parse(url)

    /** The colour a "#RRGGBB" (or "#AARRGGBB", or named) text gives; null when it is not one. */
    @JvmStatic
    fun parseColor(text: String?): Int? = text?.let { runCatching { android.graphics.Color.parseColor(it) }.getOrNull() }

    /** Opens [url] in the activity that views it; NO_ACTIVITY when none does. */
    @JvmStatic
    fun launchResult(context: Context, url: String): ProcessInput = try {
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        ProcessInput.SUCCESS
    } catch (e: ActivityNotFoundException) {
        ProcessInput.NO_ACTIVITY
    }

    /** The object's members as a map of plain values; null members are dropped. */
    @JvmStatic
    fun toMap(json: JSONObject): Map<String, Any> {
        val map = LinkedHashMap<String, Any>()
        for (key in json.keys()) {
            JsonUtils.unwrapJson(json.opt(key))?.let { map[key] = it }
        }
        return map
    }

    /** The map as a JSON object; null values are dropped. */
    @JvmStatic
    fun toJsonObject(map: Map<*, *>): JSONObject {
        val json = JSONObject()
        for ((key, value) in map) {
            JsonUtils.wrapJson(value)?.let { json.put(key.toString(), it) }
        }
        return json
    }

    /** Takes [view] out of its parent, if it has one. */
    @JvmStatic
    fun removeFromParent(view: View) {
        (view.parent as? ViewGroup)?.removeView(view)
    }

    /** Adds [child] to [parent], out of any parent it had. */
    @JvmStatic
    fun addToParent(parent: ViewGroup, child: View, params: ViewGroup.LayoutParams) {
        (child.parent as? ViewGroup)?.removeView(child)
        parent.addView(child, params)
    }

    @JvmStatic
    fun matchParentLayoutParams() = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

    @JvmStatic
    fun makeVisible(view: View) {
        view.visibility = View.VISIBLE
    }

    /** Cancels [view]'s running animation. */
    @JvmStatic
    fun cancel(view: View?) {
        view?.animate()?.cancel()
    }

    /** Cache params as "key=value" pairs. */
    @JvmStatic
    fun describe(params: xl.f): String = params.a.entries.joinToString(", ") { "${it.key}=${it.value}" }

    /** Closes [resource] when it can be closed; a failure to close is logged. */
    @JvmStatic
    fun close(resource: Any?) {
        try {
            (resource as? AutoCloseable)?.close()
        } catch (e: Exception) {
            android.util.Log.w("Codec", "close failed", e)
        }
    }

    /** Stops [thread] when it is a handler thread, after the messages already queued. */
    @JvmStatic
    fun stop(thread: Any?) {
        (thread as? android.os.HandlerThread)?.quitSafely()
    }

    @JvmStatic
    fun red(color: Int): Int = (color shr 16) and 0xFF

    @JvmStatic
    fun green(color: Int): Int = (color shr 8) and 0xFF

    @JvmStatic
    fun blue(color: Int): Int = color and 0xFF

    /** The nearest whole number. */
    @JvmStatic
    fun floatToInt(value: Float): Int = Math.round(value)
    /** Codec itself, for callers that reach it as an instance. */
    val instance: Codec get() = this

    /** A Float as the Double its decimal form reads (0.1f -> 0.1); null for other numbers. */
    fun convert(number: Number): Double? = (number as? Float)?.toString()?.toDouble()

    /** The long stored under [key], or [default]. */
    @JvmStatic
    fun getLong(preferences: android.content.SharedPreferences, key: String, default: Long): Long =
        preferences.getLong(key, default)

    /** Stores [value] under [key]. */
    @JvmStatic
    fun putLong(preferences: android.content.SharedPreferences, key: String, value: Long) {
        preferences.edit().putLong(key, value).apply()
    }
    /** [dp] in pixels on [context]'s display. */
    @JvmStatic
    fun toPx(context: android.content.Context, dp: Float): Float =
        android.util.TypedValue.applyDimension(android.util.TypedValue.COMPLEX_UNIT_DIP, dp, context.resources.displayMetrics)

    @JvmStatic
    fun toPxInt(context: android.content.Context, dp: Float): Int = Math.round(toPx(context, dp))
}
