package app.ads.dispatch

import android.content.Context

/** Gives the context whose PowerManager tells whether the display is on (CoroutineTask kind 26). */
interface DisplayStateSource {
    val context: Context
}
