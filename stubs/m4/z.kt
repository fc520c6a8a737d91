// Stand-in for kotlin.time's toDuration under its shrunk name m4.z.O, and CoroutineContext.plus (H).
package m4

import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

object z {
    @JvmStatic
    fun O(value: Long, unit: DurationUnit): Duration = value.toDuration(unit)

    @JvmStatic
    fun H(context: kotlin.coroutines.CoroutineContext, other: kotlin.coroutines.CoroutineContext) = context + other
}
