// Stand-in for a shrunk Vungle step (com.vungle.ads.internal.y2_2) that hands a bid token provider to its callback.
package com.vungle.ads.internal

import com.vungle.ads.BidTokenCallback

object y2_2 {
    @JvmStatic
    fun a(callback: BidTokenCallback, provider: vl.g) {}
}
