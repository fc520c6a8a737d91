package yf

import android.os.Build

object Util2 {
    @JvmStatic
    val sdkInt: Int
        get() = Build.VERSION.SDK_INT
}
