package spec

/** What a persistent-cache entry is made from; the cache's key generator reads it. */
class CacheEntrySpec
