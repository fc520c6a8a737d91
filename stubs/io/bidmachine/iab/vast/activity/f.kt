// Stand-in for a shrunk BidMachine VAST player (io.bidmachine.iab.vast.activity.f): recent positions (U), stall count
// (V), highest percent (W), log tag (b), progress listener (m), error sink (o).
package io.bidmachine.iab.vast.activity

import iab.IabError
import java.util.LinkedList

class f(@JvmField val m: Progress?) {
    @JvmField val U = LinkedList<Int>()
    @JvmField var V = 0
    @JvmField var W = 0f
    @JvmField val b = "VastView"
    @JvmField var error: IabError? = null

    fun o(error: IabError) { this.error = error }

    fun interface Progress {
        fun i(percent: Float, elapsed: Int, duration: Int)
    }
}
