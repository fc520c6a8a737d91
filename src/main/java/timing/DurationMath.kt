package timing

import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.DurationUnit

/** A unit of time. */
enum class TimeScale(@JvmField val unit: DurationUnit) { MILLISECONDS(DurationUnit.MILLISECONDS) }

object DurationMath {
    /** [duration] less a start time in milliseconds. */
    @JvmStatic
    fun minus(duration: Duration, startMs: Long): Duration = duration - startMs.milliseconds

    @JvmStatic
    fun inWholeMilliseconds(duration: Duration): Long = duration.inWholeMilliseconds
}
