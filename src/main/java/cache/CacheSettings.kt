package cache

/** Ad cache settings the init response may change. */
object CacheSettings {
    /** How many ads are preloaded into the cache. */
    @JvmStatic
    var preloadMaxSize = 0
}
