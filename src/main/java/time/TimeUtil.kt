package time

/** A duration; [rawValue] is in milliseconds. */
class TimeUtil(@JvmField val rawValue: Long) {
    companion object {
        @JvmStatic
        fun of(amount: Long, unit: TimeUnit2) = TimeUtil(unit.unit.toMillis(amount))
    }
}
