package cues

/** A cue with the start time it was read at. */
class CueEntry(@JvmField val cue: Cue, @JvmField val startTimeUs: Long)
