package app.util

import android.graphics.Color

object Values {
    @JvmStatic
    fun toIntOrNull(value: Any?): Int? = when (value) {
        is Number -> value.toInt()
        else -> value?.toString()?.trim()?.toIntOrNull()
    }

    @JvmStatic
    fun toLongOrNull(value: Any?): Long? = when (value) {
        is Number -> value.toLong()
        else -> value?.toString()?.trim()?.toLongOrNull()
    }

    /** From [start] to [end] as [fraction] goes from 0 to 1, held within them. */
    @JvmStatic
    fun lerp(start: Float, end: Float, fraction: Float): Float = start + (end - start) * fraction.coerceIn(0f, 1f)

    @JvmStatic
    fun red(color: Int) = Color.red(color)

    @JvmStatic
    fun green(color: Int) = Color.green(color)

    @JvmStatic
    fun blue(color: Int) = Color.blue(color)

    @JvmStatic
    fun alpha(color: Int) = Color.alpha(color)

    /** The colour of these channel values (0..255); opaque when [alpha] is null. */
    @JvmStatic
    fun colorOf(red: Float, green: Float, blue: Float, alpha: Float?): Int =
        Color.argb(Math.round(alpha ?: 255f), Math.round(red), Math.round(green), Math.round(blue))
}
