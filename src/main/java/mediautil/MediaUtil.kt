package mediautil

import android.os.Build

/** A surface's size in pixels. */
data class FrameSize(@JvmField val width: Int, @JvmField val height: Int)

object Platform {
    @JvmField
    val sdkLevel: Int = Build.VERSION.SDK_INT
}
