package app.util2

/** Data carried with an ad view event. */
open class EventData
