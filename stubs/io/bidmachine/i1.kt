// Stand-in for a shrunk BidMachine ad callback (io.bidmachine.i1); v = the ad view loaded.
package io.bidmachine

import callbacks.AdCallback

open class i1 : AdCallback {
    @JvmField var loadedView: Any? = null

    fun v(view: Any?) { loadedView = view }
}
