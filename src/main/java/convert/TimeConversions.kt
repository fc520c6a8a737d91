/*
 * Turns a count in a TimeScale into a Kotlin Duration using the scale's unit.
 */
package convert

import kotlin.time.Duration
import kotlin.time.toDuration
import timing.TimeScale

object TimeConversions {
    @JvmStatic
    fun toDuration(value: Long, scale: TimeScale): Duration = value.toDuration(scale.unit)
}
