// Stand-in for BidMachine's NetworkAdUnitManager: holds the network auction result.
package io.bidmachine

class NetworkAdUnitManager {
    @JvmField var auctionResult: Any? = null

    fun notifyNetworkAuctionResult(result: Any?) { auctionResult = result }
    fun notifyNetworkClearAuction() { auctionResult = null }
}
