package keys

/** The key of a cached resource. */
interface CacheKey
