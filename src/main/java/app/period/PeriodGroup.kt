package app.period

import app.source.SequenceLoader
import app.source.TrackGroupList

/** One stream of a period; its [trackGroups] are known once it is prepared. */
class StreamWrapper : SequenceLoader {
    @JvmField
    var prepared = false

    @JvmField
    var trackGroups = TrackGroupList()

    fun assertPrepared() {
        check(prepared)
    }
}

/** The streams of one period, told to [callback] as one: prepared when the last stream is. */
class PeriodGroup(@JvmField val wrappers: Array<StreamWrapper>, @JvmField val callback: Callback) {
    interface Callback {
        fun onPrepared(group: PeriodGroup)

        fun onContinueLoadingRequested(group: PeriodGroup)
    }

    @JvmField
    var pendingPrepareCount = wrappers.size

    @JvmField
    var trackGroups: TrackGroupList? = null
}
