package app.ads

/** Handles a phase's system events; they go to [channel]. */
class SystemEventHandler(val owner: ProbeTask, val channel: MutableList<Any?>)
