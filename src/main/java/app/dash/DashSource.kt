package app.dash

import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.media3.common.C
import app.loader.ManifestParser
import app.loader.ParsedLoadable
import app.manifest.StreamManifest
import app.source.LoadEvent
import app.timing.TimingDescriptor
import java.io.IOException
import java.util.concurrent.CopyOnWriteArrayList

/** How many times a failed load is retried, by data type. */
class LoadErrorPolicy {
    /** Type 7 (live progressive media) gets 6 retries, any other 3. */
    fun minRetryCount(dataType: Int): Int = if (dataType == 7) 6 else 3
}

/** Tells the registered listeners about loads. */
class LoadEventDispatcher {
    interface Listener {
        fun onLoadStarted(event: LoadEvent, dataType: Int, retryCount: Int) {}

        fun onLoadCompleted(event: LoadEvent, dataType: Int) {}

        fun onLoadError(event: LoadEvent, dataType: Int, error: IOException, wasCanceled: Boolean) {}

        fun onLoadCanceled(event: LoadEvent, dataType: Int) {}
    }

    @JvmField
    val listeners = CopyOnWriteArrayList<Listener>()

    fun loadStarted(event: LoadEvent, dataType: Int, trackType: Int, format: Any?, selectionReason: Int, selectionData: Any?,
        startTimeUs: Long, endTimeUs: Long, retryCount: Int) {
        listeners.forEach { it.onLoadStarted(event, dataType, retryCount) }
    }

    fun loadCompleted(event: LoadEvent, dataType: Int, trackType: Int, format: Any?, selectionReason: Int, selectionData: Any?,
        startTimeUs: Long, endTimeUs: Long) {
        listeners.forEach { it.onLoadCompleted(event, dataType) }
    }

    fun loadError(event: LoadEvent, dataType: Int, error: IOException, wasCanceled: Boolean) {
        listeners.forEach { it.onLoadError(event, dataType, error, wasCanceled) }
    }

    fun loadCanceled(event: LoadEvent, dataType: Int) {
        listeners.forEach { it.onLoadCanceled(event, dataType) }
    }
}

/**
 * A DASH media source's manifest state: the current [manifest] loaded from [manifestUri], the clock
 * offset to the server, and the reload bookkeeping its manifest loader callbacks keep. Time loads
 * asked for by [loadTiming] wait in [timingLoads]; [processedManifests] counts the manifests taken in.
 */
class DashSource(@JvmField var manifestUri: Uri) {
    @JvmField
    val loadErrorPolicy = LoadErrorPolicy()

    @JvmField
    val eventDispatcher = LoadEventDispatcher()

    @JvmField
    val manifestUriLock = Any()

    @JvmField
    var manifest: StreamManifest? = null

    @JvmField
    var manifestLoadPending = true

    /** The publish time (µs) at and below which a dynamic manifest is stale; unset when C.TIME_UNSET. */
    @JvmField
    var expiredPublishTimeUs = C.TIME_UNSET

    @JvmField
    var staleReloadCount = 0

    @JvmField
    var clockOffsetMs = C.TIME_UNSET

    @JvmField
    var loadStartMs = 0L

    @JvmField
    var loadEndMs = 0L

    @JvmField
    var periodIdOffset = 0

    @JvmField
    var fatalError: IOException? = null

    @JvmField
    val handler = Handler(Looper.getMainLooper())

    @JvmField
    val refreshTask = Runnable { manifestLoadPending = true }

    @JvmField
    val timingLoads = mutableListOf<ParsedLoadable>()

    @JvmField
    var processedManifests = 0

    /** Asks for the server time at [timing]'s URL, read by [parser]. */
    fun loadTiming(timing: TimingDescriptor, parser: ManifestParser) {
        timingLoads.add(ParsedLoadable(app.datasource.RequestSpec(Uri.parse(timing.value)), 5, parser))
    }

    /** No usable time source: the device clock is taken as the server's. */
    fun syncClockFallback() {
        clockOffsetMs = 0
        processManifest(true)
    }

    fun onClockSyncError(error: IOException) {
        Log.e("DashMediaSource", "Failed to resolve time offset.", error)
        processManifest(true)
    }

    fun processManifest(scheduleRefresh: Boolean) {
        processedManifests++
    }

    fun onManifestLoadCanceled(loadable: ParsedLoadable, durationMs: Long) {
        eventDispatcher.loadCanceled(LoadEvent(durationMs), loadable.type)
    }
}
