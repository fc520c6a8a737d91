package app.media

import app.ads.coroutine.SuspendTaskLambda
import dispatch.CoroutineDispatchers
import download.ContentDownloader
import downloadtask.DownloadTask
import downloadtask.DownloadedFile
import java.io.File
import java.security.MessageDigest
import mediacache.CacheConfig
import mediacache.MediaFileStore
import app.logging.AppLogger
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Tracks which holders keep which cached media files; [holders] maps a file key to its holders, changed under [lock]. */
class MediaFileCacheManager {
    /** Where cached media files are kept; none means nothing can be cached. */
    var directory: File? = null

    /** Runs the downloads of media files. */
    var downloadManager = ContentDownloader(lazy { null })

    /** The cache's settings: eviction and downloads. */
    var config = CacheConfig()

    /** What is known of each cached file. */
    val store = lazy { MediaFileStore() }

    val dispatchers = CoroutineDispatchers.shared

    /** The cache file of [url]; null without a cache directory. */
    fun fileFor(url: String): File? {
        val dir = directory ?: return null
        val digest = MessageDigest.getInstance("SHA-256").digest(url.toByteArray())
        return File(dir, digest.joinToString("") { "%02x".format(it) })
    }

    /** Waits for [task]; on a non-empty file, [onDone] gets it as a [DownloadedFile] and the file is the result. */
    suspend fun awaitDownload(task: DownloadTask, onDone: (suspend (Any?) -> Any?)?): Result<Any?> {
        task.job.join()
        val file = fileFor(task.url)
        if (file == null || file.length() == 0L) {
            return Result.failure(Exception("Failed to download media file by url (${task.url})"))
        }
        onDone?.invoke(DownloadedFile(file, task.url))
        return Result.success(file)
    }

    /** Deletes the cached files older than the eviction age. */
    fun evict(config: CacheConfig) {
        val oldest = System.currentTimeMillis() - config.eviction.maxAgeMs
        directory?.listFiles()?.filter { it.isFile && it.lastModified() < oldest }?.forEach { it.delete() }
    }

    companion object {
        /** The cached file for the first usable of [urls], downloading it when needed. */
        @Suppress("UNCHECKED_CAST")
        suspend fun resolve(manager: MediaFileCacheManager, urls: List<String>): Result<Any?> =
            SuspendTaskLambda(17, null, urls, manager).invoke(null) as Result<Any?>
    }

    @JvmField
    val logger = AppLogger

    @JvmField
    val lock = Any()

    @JvmField
    val holders: MutableMap<Any, MutableSet<Any?>> = HashMap()

    /** The files held now and who holds them. */
    val activeHolds: Map<Any, Set<Any?>> get() = holders

    /** Where cache work runs. */
    @JvmField
    var dispatcherProvider = DispatcherProvider { Dispatchers.IO }

    /** Deletes the files no holder keeps, or every file under [EvictionPolicy.ALL]; answers how many went. */
    suspend fun cleanup(policy: EvictionPolicy): Int = withContext(dispatcherProvider.dispatcher()) {
        synchronized(lock) {
            holders.values.removeAll { policy == EvictionPolicy.ALL || it.isEmpty() }
            val held = holders.keys.map { fileFor(it.toString()) }
            directory?.listFiles()?.count { it.isFile && it !in held && it.delete() } ?: 0
        }
    }
}

/** Which cached files a cleanup removes. */
enum class EvictionPolicy { UNUSED, ALL }

/** Supplies the dispatcher cache work runs on. */
fun interface DispatcherProvider {
    fun dispatcher(): CoroutineDispatcher
}
