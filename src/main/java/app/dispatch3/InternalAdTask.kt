package app.dispatch3

import android.content.Context
import te.InternalAd

/** Starts loading [ad] with the application [context], its result going to [listener]. */
class InternalAdTask(
    private val ad: Any?,
    private val context: Context,
    private val listener: Any?,
    private val kind: Int,
) : Runnable {
    override fun run() {
        (ad as InternalAd).load(context, listener)
    }
}
