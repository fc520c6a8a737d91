package mediamapping

import app.media.MediaFileCacheManager
import java.io.File

/** Maps a url to (url, its cache file); a url with no cache file gets a file that does not exist. */
class UrlFileMapper(val manager: MediaFileCacheManager, val kind: Int) : (String) -> Pair<String, File> {
    override fun invoke(url: String): Pair<String, File> = Pair(url, manager.fileFor(url) ?: File(""))
}
