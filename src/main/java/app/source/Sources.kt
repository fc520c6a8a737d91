package app.source

import app.format.TrackGroup

/** A loader that asks to go on loading. */
interface SequenceLoader

/** Told when a loader asks to go on loading. */
fun interface ContinueLoadingCallback {
    fun onContinueLoadingRequested(loader: SequenceLoader)
}

/** An ordered list of track groups. */
class TrackGroupList(private vararg val groups: TrackGroup) {
    @JvmField
    val length = groups.size

    fun get(index: Int): TrackGroup = groups[index]
}
