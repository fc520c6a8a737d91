package restrictions

import privacy.RestrictionAction

object RestrictionMerger {
    /** The stricter of two actions. */
    @JvmStatic
    fun merge(a: RestrictionAction, b: RestrictionAction): RestrictionAction = if (a.ordinal >= b.ordinal) a else b
}
