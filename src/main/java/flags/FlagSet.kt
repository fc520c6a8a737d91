package flags

import android.util.SparseBooleanArray

/** A set of int flags. */
class FlagSet(@JvmField val flags: SparseBooleanArray)
