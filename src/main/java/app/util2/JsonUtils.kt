/*
 * Converts org.json values to plain Kotlin lists and maps and back, and URL-decodes strings that
 * do not already parse as a URL.
 */
package app.util2

import java.io.UnsupportedEncodingException
import java.net.URL
import java.net.URLDecoder
import org.json.JSONArray
import org.json.JSONObject

public object JsonUtils {

    private val HEX_ARRAY_LOWER = "0123456789abcdef".toCharArray()
    private val HEX_ARRAY_UPPER = "0123456789ABCDEF".toCharArray()
    const val NONE = 0


    @JvmStatic
    fun executeIfNotNull(result: Any?, callback: ResultCallback?) {
        if (result != null) callback!!.execute(result)
    }

    /**
     * JSON nulls become null, and mapNotNull then drops them from arrays, so [1, null, 2] unwraps
     * to a two-element list.
     */
    fun unwrapJson(element: Any?): Any? = when (element) {
        null, JSONObject.NULL -> null
        is JSONObject -> Codec.toMap(element)
        is JSONArray -> (0 until element.length()).mapNotNull { unwrapJson(element.opt(it)) }
        else -> element
    }

    fun wrapJson(element: Any?): Any? = when (element) {
        null -> null
        is List<*> -> JSONArray().also { arr -> element.mapNotNull { wrapJson(it) }.forEach(arr::put) }
        is Map<*, *> -> Codec.toJsonObject(element)
        else -> element
    }

    /**
     * A string that java.net.URL accepts, such as one starting with http, is returned unchanged;
     * otherwise a malformed escape such as a trailing % makes decode throw, and the input is
     * returned as-is.
     */
    fun decodeUrl(url: String?): String? {
        if (url.isNullOrEmpty()) return null
        val isUrl = try {
            URL(url)
            true
        } catch (e: Throwable) {
            false
        }
        if (isUrl) return url
        return try {
            URLDecoder.decode(url, "UTF-8")
        } catch (e: UnsupportedEncodingException) {
            url
        } catch (err: IllegalArgumentException) {
            url
        }
    }

}
