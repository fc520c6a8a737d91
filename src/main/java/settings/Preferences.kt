package settings

import android.content.Context
import android.content.SharedPreferences

/** The SDK's own preferences file. */
val Context.preferences: SharedPreferences
    get() = getSharedPreferences("BidMachinePref", Context.MODE_PRIVATE)
