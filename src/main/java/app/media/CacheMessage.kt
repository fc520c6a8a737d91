package app.media

/** A log message about [cache]; kind 1 lists the holders of each file. */
class CacheMessage(val cache: MediaFileCacheManager, val kind: Int) {
    override fun toString(): String = synchronized(cache.lock) {
        if (cache.holders.isEmpty()) "Holder stat:\n No active holds"
        else "Holder stat:" + cache.holders.entries.joinToString("") { "\nFile: ${it.key}\nHolders: ${it.value}" }
    }
}
