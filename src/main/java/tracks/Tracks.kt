package tracks

import collect.ItemCollection
import media.TrackGroupData

/** The track selection preferences. */
class TrackSelectorParameters(@JvmField val preferredLanguage: String?)

/** One track of a group, with its support flags and the languages it was chosen against. */
class SelectedTrackInfo(
    @JvmField val groupIndex: Int,
    @JvmField val trackGroup: TrackGroupData,
    @JvmField val trackIndex: Int,
    @JvmField val parameters: TrackSelectorParameters,
    @JvmField val support: Int,
    @JvmField val selectedLanguage: String?,
    @JvmField val preferredLanguage: String?,
)

/** Makes the track infos of one group. */
fun interface TrackInfoFactory {
    fun createTrackSelection(groupIndex: Int, trackGroup: TrackGroupData, supports: IntArray): ItemCollection
}
