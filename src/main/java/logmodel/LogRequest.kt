package logmodel

/** A batch of log events for the CCT backend. */
class LogRequest(@JvmField val events: List<Any?>)
