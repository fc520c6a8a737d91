/*
 * Reads the device's Android API level once, when the object is first loaded.
 */
package yf

import android.os.Build

object Util2 {
    @JvmField
    val sdkInt: Int = Build.VERSION.SDK_INT
}
