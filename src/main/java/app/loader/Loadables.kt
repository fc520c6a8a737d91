package app.loader

import android.net.Uri
import androidx.media3.common.C
import app.datasource.RequestSpec
import app.retry.RetryAction
import app.source.LoadEvent
import java.io.IOException

/** Something a loader loads. */
interface Loadable

/** Told how a load went: started, completed, failed (answering whether to retry) or canceled. */
interface LoadCallback {
    fun onLoadStarted(task: Loadable, nowMs: Long, durationMs: Long, retryCount: Int)

    fun onLoadCompleted(task: Loadable, nowMs: Long, durationMs: Long)

    fun onLoadError(task: Loadable, nowMs: Long, durationMs: Long, error: IOException, errorCount: Int): RetryAction

    fun onLoadCanceled(task: Loadable, nowMs: Long, durationMs: Long, released: Boolean)
}

object LoaderActions {
    @JvmField
    val NO_RETRY = RetryAction(2, C.TIME_UNSET, false)
}

/** The source a loadable reads from; [lastUri] is where the last read went (after redirects). */
class LoadSource(@JvmField var lastUri: Uri)

/**
 * A load of [spec] whose data [parser] turns into [result]; [type] is the kind of data
 * (4 a manifest, 5 a time sync), [taskId] its number among all loads.
 */
class ParsedLoadable(
    @JvmField val spec: RequestSpec,
    @JvmField val type: Int,
    @JvmField val parser: ManifestParser?,
) : Loadable {
    @JvmField
    val taskId: Long = LoadEvent.nextId()

    @JvmField
    val source = LoadSource(spec.uri)

    @JvmField
    var result: Any? = null
}

/** A load that failed in a way nobody foresaw. */
class UnexpectedLoadException(cause: Throwable) : IOException("Unexpected " + cause.javaClass.simpleName, cause)
