package mediautil

import android.os.Build

object Checks {
    @JvmStatic
    fun checkArgument(expression: Boolean) = require(expression)

    @JvmStatic
    fun checkState(expression: Boolean) = check(expression)

    @JvmStatic
    fun <T> checkNotNull(value: T?): T = value ?: throw NullPointerException()
}

/** A surface's size in pixels. */
data class FrameSize(@JvmField val width: Int, @JvmField val height: Int)

object Platform {
    @JvmField
    val sdkLevel: Int = Build.VERSION.SDK_INT
}
