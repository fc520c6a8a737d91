package app.media

import app.logging.AppLogger
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Tracks which holders keep which cached media files; [holders] maps a file key to its holders, changed under [lock]. */
class MediaFileCacheManager {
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

    /** The cache's settings, handed to the stores it makes. */
    @JvmField
    var config: Any? = null

    /** Forgets the files no holder keeps, or every file under [EvictionPolicy.ALL]; answers how many went. */
    suspend fun cleanup(policy: EvictionPolicy): Int = withContext(dispatcherProvider.dispatcher()) {
        synchronized(lock) {
            val removed = holders.filter { policy == EvictionPolicy.ALL || it.value.isEmpty() }.keys.toList()
            removed.forEach { holders.remove(it) }
            removed.size
        }
    }
}

/** Which cached files a cleanup removes. */
enum class EvictionPolicy { UNUSED, ALL }

/** Supplies the dispatcher cache work runs on. */
fun interface DispatcherProvider {
    fun dispatcher(): CoroutineDispatcher
}
