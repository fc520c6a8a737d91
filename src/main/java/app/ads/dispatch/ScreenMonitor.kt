package app.ads.dispatch

import android.content.Context

/** Gives the context whose PowerManager tells whether the screen is on (CoroutineTask kind 25). */
interface ScreenMonitor {
    val context: Context
}
