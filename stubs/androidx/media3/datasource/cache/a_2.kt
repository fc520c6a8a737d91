// Stand-in for media3's R8-named comparator androidx.media3.datasource.cache.a_2; kind 4 orders cue
// entries by start time (as media3's WebvttSubtitle sorts cues without a line), kind 10 orders base
// URLs by priority, then service location (as media3's BaseUrlExclusionList).
package androidx.media3.datasource.cache

import cues.CueEntry
import urls.ServiceUrl

class a_2(private val kind: Int) : Comparator<Any> {
    override fun compare(a: Any, b: Any) = when (kind) {
        10 -> compareValuesBy(a as ServiceUrl, b as ServiceUrl, { it.priority }, { it.serviceLocation })
        else -> (a as CueEntry).startTimeUs.compareTo((b as CueEntry).startTimeUs)
    }
}
