package adevents

/** An event of an ad's playback. */
open class AdEvent
