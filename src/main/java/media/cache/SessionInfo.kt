package media.cache

import java.util.Date
import kotlin.time.Duration

/** A cached asset: its size, type, use count, times and how long it took to reach and to download. */
class AssetEntry(
    val size: Long,
    val mime: String?,
    val usageFrequency: Int,
    val createdAt: Date,
    val lastUsedAt: Date,
    val pingTime: Duration,
    val downloadTime: Duration,
)

/** The cache as a session sees it: the entry of each cached URL. */
class SessionInfo(private val entries: Map<String, AssetEntry>) {
    fun findEntry(url: String): AssetEntry? = entries[url]
}
