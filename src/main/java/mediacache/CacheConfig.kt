package mediacache

import transfer.TransferOptions

/** The cache settings: when files are evicted, and how downloads run. */
class CacheConfig(val eviction: Eviction = Eviction(), val download: Download = Download()) {
    /** When [enabled], files older than [maxAgeMs] are evicted before a new download. */
    class Eviction(val enabled: Boolean = false, val maxAgeMs: Long = 7 * 24 * 3_600_000L)

    class Download(val timeout: TransferOptions = TransferOptions())
}
