package app.ads2

import com.google.gson.JsonObject

object AdapterDataReader {
    /** The value of [key] in an adapter's data as text, or null when it is absent or JSON null. */
    @JvmStatic
    fun read(data: JsonObject, key: String): Any? = data.get(key)?.takeUnless { it.isJsonNull }?.asString
}
