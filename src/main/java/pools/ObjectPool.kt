package pools

/** Keeps up to [capacity] objects for reuse. */
class ObjectPool(@JvmField val capacity: Int)
