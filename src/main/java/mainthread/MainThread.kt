/*
 * Shares one Handler bound to the main looper for posting work.
 */
package mainthread

import android.os.Handler
import android.os.Looper

object MainThread {
    @JvmField val handler = Handler(Looper.getMainLooper())
}
