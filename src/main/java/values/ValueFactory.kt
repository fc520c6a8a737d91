package values

/** Makes values of the type its kind names. */
class ValueFactory(@JvmField val kind: Int)
