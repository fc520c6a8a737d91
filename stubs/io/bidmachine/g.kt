// Stand-in for a shrunk BidMachine request listener (io.bidmachine.g): the auction URL (a), the request (b) and the ad (c).
package io.bidmachine

class g(@JvmField val a: String?, @JvmField val b: Any?, @JvmField val c: Ad) {
    class Ad {
        @JvmField var auctionUrl: String? = null
        @JvmField var response: AdResponse? = null
        @JvmField var failure: Any? = null

        fun setAuctionUrl(url: String?) { auctionUrl = url }
        fun processApiRequestSuccess(response: AdResponse) { this.response = response }
        fun processApiRequestLoadedFail(request: Any?, error: Any?) { failure = error }
    }
}
