// Stand-in for ironSource's bidding data callback (com.ironsource.mediationsdk.bidding).
package com.ironsource.mediationsdk.bidding

interface BiddingDataCallback {
    fun onSuccess(biddingData: Map<String, Any>)
    fun onFailure(error: String)
}
