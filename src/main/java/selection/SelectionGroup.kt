package selection

/** A group of [length] selectable items. */
class SelectionGroup(@JvmField val length: Int)
