package app.model

/** Playback progress of an element, in ms. */
class ProgressInfo(val positionMs: Long, val durationMs: Long)
