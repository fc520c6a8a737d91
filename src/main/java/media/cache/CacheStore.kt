package media.cache

import app.media.DispatcherProvider

/** A store of cached files, working on the given dispatcher with the cache's settings. */
class CacheStore(@JvmField val dispatcherProvider: DispatcherProvider, @JvmField val config: Any?)
