package app.util2

import android.view.View
import android.view.ViewGroup
import org.json.JSONArray
import org.json.JSONObject

/** JSON and view helpers. */
object Codec {
    /** A JSON object as a map; nested objects and arrays are unwrapped by [JsonUtils.unwrapJson]. */
    @JvmStatic
    fun toMap(json: JSONObject): Map<String, Any?> {
        val map = LinkedHashMap<String, Any?>()
        for (key in json.keys()) map[key] = JsonUtils.unwrapJson(json.opt(key))
        return map
    }

    /** A map as a JSON object; nested lists and maps are wrapped by [JsonUtils.wrapJson]. */
    @JvmStatic
    fun toJsonObject(map: Map<*, *>): JSONObject {
        val json = JSONObject()
        for ((key, value) in map) json.put(key.toString(), JsonUtils.wrapJson(value) ?: JSONObject.NULL)
        return json
    }

    /** Takes [view] out of its parent, if it has one. */
    @JvmStatic
    fun removeFromParent(view: View) {
        (view.parent as? ViewGroup)?.removeView(view)
    }

    /** Cache params as "key=value" pairs. */
    @JvmStatic
    fun describe(params: xl.f): String = params.a.entries.joinToString(", ") { "${it.key}=${it.value}" }
}
