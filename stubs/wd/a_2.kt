// Stand-in for an SDK's network receiver (obfuscated wd.a_2): its context holder (c.c, the
// ConnectivityManager), its handler (e), and what its posted tasks hand it (capabilities, a loss).
package wd

import android.os.Handler

class a_2(connectivityManager: Any?, @JvmField val e: Handler) {
    class Holder(@JvmField val c: Any?)

    @JvmField
    val c = Holder(connectivityManager)

    /** The last capabilities handed over, and how many losses were acted on. */
    var capabilities: Any? = null
    var losses = 0
}
