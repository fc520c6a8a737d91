package support

/** A small object whose role its kind names (a clock, a factory). */
class TaggedObject(@JvmField val kind: Int)

/** A small value holder whose role its kind names. */
typealias TaggedValue = TaggedObject
