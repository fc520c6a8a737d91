package handlers

/** The handler with the given index. */
class IndexedHandler(@JvmField val index: Int)
