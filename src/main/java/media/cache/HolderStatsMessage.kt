/*
 * Lazily produces a value from the cache manager, chosen by index. The holder-stats case returns a
 * multi-line text, and the other two cases build objects from the manager's dispatcher provider.
 */
package media.cache

import app.media.MediaFileCacheManager as VpnConnectionController
import wm.e0_2

// Selected by index: store factory, holder statistics text, or coroutine scope factory.
internal class HolderStatsMessage(val cache: VpnConnectionController, val index: Int) : Function0<Any> {

    override fun invoke(): Any {
        return when(index) {
            0 -> CacheStore(this.cache.dispatcherProvider, this.cache.config)
            1 -> {
                var sb = StringBuilder()
                sb.append("Holder stat:")
                // Reading under the holders lock means writers that take the same lock cannot
                // change the map mid-loop.
                synchronized(cache.holders) {
                    var hashMap = cache.activeHolds
                    if (hashMap.isEmpty()) {
                        sb.append("\n No active holds")
                    } else {
                        // Each entry adds two lines, e.g. File: x then Holders: [h1, h2].
                        for (entry in hashMap.entries) {
                            sb.append("\nFile: " + entry.key + "\nHolders: [" + entry.value.joinToString(", ") + "]")
                        }
                    }
                }
                sb.toString()
            }
            else -> e0_2.b(e0_2.e() + this.cache.dispatcherProvider.dispatcher())
        }
    }
}
