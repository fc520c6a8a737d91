package banner

import android.content.Context
import android.widget.FrameLayout
import auction.AuctionResult
import handlers.AdError2

/** A BidMachine banner: the view shown, with the result of the auction it won once loaded. */
open class BannerAd(context: Context) : FrameLayout(context) {
    var auctionResult: AuctionResult? = null
}

/** Told of a banner's life. */
interface BannerAdCallback {
    fun onAdLoaded(banner: BannerAd)
    fun onAdLoadFailed(banner: BannerAd, error: AdError2)
    fun onAdShowFailed(banner: BannerAd, error: AdError2)
    fun onAdImpression(banner: BannerAd)
    fun onAdExpired(banner: BannerAd)
    fun onAdClicked(banner: BannerAd)
}
