// Stand-in for media3's R8-named comparator androidx.media3.datasource.cache.a_2; kind 4 orders cue
// entries by start time (as media3's WebvttSubtitle sorts cues without a line).
package androidx.media3.datasource.cache

import cues.CueEntry

class a_2(private val kind: Int) : Comparator<CueEntry> {
    override fun compare(a: CueEntry, b: CueEntry) = a.startTimeUs.compareTo(b.startTimeUs)
}
