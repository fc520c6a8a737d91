package media.cache

/** A bound on a value. */
class Limit<T>(@JvmField val value: T)
