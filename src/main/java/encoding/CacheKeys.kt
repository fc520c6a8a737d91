package encoding

/** What a cached file is stored under. */
data class CacheKey(val id: String)
