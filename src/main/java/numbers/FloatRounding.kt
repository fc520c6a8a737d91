package numbers

import kotlin.math.roundToInt

object FloatRounding {
    /** Rounds half up; NaN throws IllegalArgumentException. */
    @JvmStatic
    fun roundToInt(value: Float): Int = value.roundToInt()
}
