package cache

/** Where media downloads are cached. */
interface CacheStore
