package app.manifest

import android.net.Uri
import app.timing.TimingDescriptor

/** One period of a stream, starting [startMs] after the stream's start. */
class Period(@JvmField val startMs: Long)

/**
 * A DASH manifest: its [periods], whether it is [dynamic] (live), when it was published, where to
 * reload it from ([location]) and how to sync the clock ([utcTiming]).
 */
class StreamManifest(
    @JvmField val periods: List<Period>,
    @JvmField val dynamic: Boolean,
    @JvmField val publishTimeMs: Long,
    @JvmField val location: Uri?,
    @JvmField val utcTiming: TimingDescriptor?,
) {
    fun getPeriod(index: Int): Period = periods[index]
}
