package realtime

import android.content.Context
import firebase.AppInstance
import installations.InstallationsClient
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit

/** The config cache, fetch handler and metadata of realtime config updates. */
class CacheClient

class FetchHandler

class MetadataClient

/** Opens the realtime update stream for the [listeners] after a delay (the stream itself is the backend's). */
class RealtimeHttpClient(
    @JvmField val app: AppInstance,
    @JvmField val installations: InstallationsClient,
    @JvmField val fetchHandler: FetchHandler,
    @JvmField val cacheClient: CacheClient,
    @JvmField val context: Context,
    @JvmField val listeners: Set<*>,
    @JvmField val metadataClient: MetadataClient,
    @JvmField val scheduledExecutor: ScheduledExecutorService,
) {
    @Volatile
    @JvmField
    var connectionRequested = false

    fun startConnection(delayMillis: Long) {
        scheduledExecutor.schedule({ connectionRequested = listeners.isNotEmpty() }, delayMillis, TimeUnit.MILLISECONDS)
    }
}
