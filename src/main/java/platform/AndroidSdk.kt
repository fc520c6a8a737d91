package platform

import android.os.Build

object AndroidSdk {
    /** The device's API level. */
    @JvmStatic
    val sdkInt: Int? get() = Build.VERSION.SDK_INT
}
