package urls

/** A base URL: its service location, priority (lower first) and weight among equal priorities. */
class ServiceUrl(@JvmField val serviceLocation: String, @JvmField val priority: Int, @JvmField val weight: Int)
