package app.request

/** The values an ad request carries, by key. */
class CacheRequest(private val values: Map<String, Any?>) {
    fun get(key: String, default: Any?): Any? = if (values.containsKey(key)) values[key] else default

    fun getString(key: String): String? = values[key] as? String
}
