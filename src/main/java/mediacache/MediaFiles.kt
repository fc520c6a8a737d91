package mediacache

import dispatch.CoroutineDispatchers
import java.io.File

/** What the cache knows of one file: its type, size, where it came from and its url. */
data class MediaFileInfo(
    val path: String,
    val mimeType: String?,
    val size: Long,
    val origin: Any?,
    val url: String?,
    val extra: Any?,
) {
    companion object {
        /** [info] with the given values. */
        @JvmStatic
        fun copyOf(info: MediaFileInfo, mimeType: String?, size: Long, origin: Any?, url: String?, extra: Any?, mask: Int) =
            info.copy(mimeType = mimeType, size = size, origin = origin, url = url, extra = extra)
    }
}

/** A url to fetch a media file from, with its type and origin. */
class MediaSource(val url: String, val mimeType: String?, val origin: Any?)

/** The infos of the cached files, by path. */
class MediaFileStore(val dispatchers: CoroutineDispatchers = CoroutineDispatchers.shared) {
    private val infos = HashMap<String, MediaFileInfo>()

    /** Starts tracking [file] with its current size. */
    fun track(file: File) {
        val info = MediaFileInfo(file.path, null, file.length(), null, null, null)
        synchronized(infos) { infos.putIfAbsent(file.path, info) }
    }

    fun infoFor(file: File): MediaFileInfo? = synchronized(infos) { infos[file.path] }

    fun update(info: MediaFileInfo) {
        synchronized(infos) { infos[info.path] = info }
    }
}

enum class CacheLogMessages(private val text: String) {
    EVICTION("Run cache eviction");

    override fun toString() = text
}
