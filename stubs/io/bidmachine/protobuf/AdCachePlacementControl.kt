// Stand-in for BidMachine's protobuf AdCachePlacementControl message.
package io.bidmachine.protobuf

class AdCachePlacementControl(@JvmField val maxRetainCount: Int, @JvmField val maxCacheSize: Int) {
    fun getMaxCacheSize(): Int = maxCacheSize
}
