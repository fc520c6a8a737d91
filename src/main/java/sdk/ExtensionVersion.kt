package sdk

import android.os.Build
import android.os.ext.SdkExtensions

/** The platform's SDK extension level (of Android R), 0 before R. */
object ExtensionVersion {
    @JvmStatic
    fun current(): Int = if (Build.VERSION.SDK_INT >= 30) SdkExtensions.getExtensionVersion(Build.VERSION_CODES.R) else 0
}
