// Stand-in for LevelPlay's banner adapter base (com.unity3d.mediation.adapters.levelplay): the network
// adapter it belongs to and the calls the mediation layer makes.
package com.unity3d.mediation.adapters.levelplay

import android.app.Activity
import android.content.Context
import com.ironsource.mediationsdk.ISBannerSize
import com.ironsource.mediationsdk.adunit.adapter.listener.BannerAdListener
import com.ironsource.mediationsdk.adunit.adapter.utility.AdData
import com.ironsource.mediationsdk.bidding.BiddingDataCallback
import com.ironsource.mediationsdk.model.NetworkSettings

abstract class LevelPlayBaseBanner<T>(networkSettings: NetworkSettings) {
    var networkAdapter: T? = null

    abstract fun collectBiddingData(adData: AdData?, context: Context, biddingDataCallback: BiddingDataCallback)

    abstract fun loadAd(adData: AdData, activity: Activity, bannerSize: ISBannerSize, listener: BannerAdListener)

    abstract fun destroyAd(adData: AdData)
}
