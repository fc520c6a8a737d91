// Stand-in for ironSource's myTarget network adapter (com.ironsource.adapters.mytarget): the bidder token
// comes from the network, which is not here, so bidding data fails.
package com.ironsource.adapters.mytarget

import android.content.Context
import com.ironsource.mediationsdk.bidding.BiddingDataCallback

open class MyTargetAdapter {
    open fun collectBiddingData(context: Context, callback: BiddingDataCallback) {
        callback.onFailure("myTarget SDK is not available")
    }
}
