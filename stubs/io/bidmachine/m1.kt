// Stand-in for BidMachine's shrunk AdResponseManager (io.bidmachine.m1): the cache lock (a), the cached responses (b)
// and the cache placement controls per ad type (d).
package io.bidmachine

import io.bidmachine.protobuf.AdCachePlacementControl

class m1 {
    @JvmField val a = Any()
    @JvmField val b: MutableList<AdResponse> = ArrayList()

    companion object {
        private val instance = m1()

        @JvmField val d: MutableMap<String, AdCachePlacementControl> = HashMap()

        @JvmStatic
        fun a() = instance
    }
}
