package app.rendering

/** Gives the cache parameters to send with a request. */
interface CacheParamsSource<R> {
    suspend fun getCacheParams(request: R): Map<String, Any>
}
