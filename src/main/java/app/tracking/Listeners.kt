package app.tracking

/** A tracker told of tracked events, by selector. */
interface TrackerListener {
    fun onTracked(sel: Int)
}

/** A listener told of events, by selector. */
interface EventListener {
    fun onEvent(sel: Int)
}
