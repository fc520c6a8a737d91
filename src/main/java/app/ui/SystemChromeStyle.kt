package app.ui

import app.systemchannels.Brightness

/** The system bars' style as the platform channel sends it; null leaves a setting as it is. */
data class SystemChromeStyle(
    val statusBarColor: Int?,
    val statusBarIconBrightness: Brightness?,
    val systemStatusBarContrastEnforced: Boolean?,
    val systemNavigationBarColor: Int?,
    val systemNavigationBarIconBrightness: Brightness?,
    val systemNavigationBarDividerColor: Int?,
    val systemNavigationBarContrastEnforced: Boolean?,
    val flags: Int,
)
