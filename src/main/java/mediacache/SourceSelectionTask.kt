package mediacache

import app.media.MediaFileCacheManager
import java.net.URLConnection
import kotlinx.coroutines.CoroutineScope

/** Picks the source to download from [urls]: the first, typed by its name. [completion] is the shrunk form's slot. */
class SourceSelectionTask(val manager: MediaFileCacheManager, val config: CacheConfig, val urls: List<String>, completion: Any?) :
    suspend (CoroutineScope) -> MediaSource {
    override suspend fun invoke(scope: CoroutineScope): MediaSource {
        val url = urls.first()
        return MediaSource(url, URLConnection.guessContentTypeFromName(url.substringBefore('?')), null)
    }
}
