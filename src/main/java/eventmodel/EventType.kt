package eventmodel

/** An event delivered to listeners, by its [name]. */
class EventType(@JvmField val name: String)
