/*
 * Checks that mediation adapters turn their SDK's callbacks into the mediation listener's calls,
 * with the expected error types, codes and messages. Recorder implements both the banner and the
 * rewarded listener interfaces and logs each call as one string. Each test therefore compares the
 * whole sequence of calls in order, including calls that should not happen.
 */
package com.ironsource.adapters

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import auction.AuctionResult
import banner.BannerAd
import com.ironsource.adapters.bidmachine.banner.BidMachineBannerListener
import com.ironsource.adapters.bidmachine.rewarded.BidMachineRewardedListener
import com.ironsource.adapters.moloco.banner.MolocoBannerLoadListener
import com.ironsource.adapters.moloco.banner.MolocoBannerShowListener
import com.ironsource.adapters.mytarget.banner.MyTargetBannerAdapter
import com.ironsource.mediationsdk.ISBannerSize
import com.ironsource.mediationsdk.adunit.adapter.listener.BannerAdListener
import com.ironsource.mediationsdk.adunit.adapter.listener.RewardedVideoAdListener
import com.ironsource.mediationsdk.adunit.adapter.utility.AdData
import com.ironsource.mediationsdk.adunit.adapter.utility.AdapterErrorType
import com.ironsource.mediationsdk.model.NetworkSettings
import com.moloco.sdk.publisher.Banner
import com.moloco.sdk.publisher.MolocoAd
import com.moloco.sdk.publisher.MolocoAdError
import com.my.target.ads.MyTargetView
import handlers.AdError2
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import rewarded.RewardedAd

/** Records what an adapter reports, one line per call. */
private class Recorder : BannerAdListener, RewardedVideoAdListener {
    /**
     * Failure lines read "failed <type> <code> <message>", so one string equality checks all
     * three.
     */
    val calls = ArrayList<String>()
    /**
     * Set only by the load-success overload that takes a view and no extra data.
     */
    var view: View? = null
    override fun onAdLoadSuccess(adView: View, layoutParams: FrameLayout.LayoutParams) { view = adView; calls += "loaded" }
    override fun onAdLoadSuccess(adView: View, layoutParams: FrameLayout.LayoutParams, extraData: Map<String, Any>) { calls += "loaded $extraData" }
    override fun onAdLoadSuccess() { calls += "loaded" }
    override fun onAdLoadSuccess(extraData: Map<String, Any>) { calls += "loaded $extraData" }
    override fun onAdLoadFailed(type: AdapterErrorType, code: Int, message: String?) { calls += "failed $type $code $message" }
    override fun onAdShowFailed(code: Int, message: String?) { calls += "show failed $code $message" }
    override fun onAdOpened() { calls += "opened" }
    override fun onAdClosed() { calls += "closed" }
    override fun onAdClicked() { calls += "clicked" }
    override fun onAdRewarded() { calls += "rewarded" }
}

@RunWith(RobolectricTestRunner::class)
class AdapterListenersTest {
    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun bidMachineEventsReachTheMediationListener() {
        val rec = Recorder()
        val rewarded = BidMachineRewardedListener(rec)
        // A non-empty creative id reaches the listener as extra data {creativeId=c1}; an empty one
        // gives the plain success without extras.
        rewarded.onAdLoaded(RewardedAd().apply { auctionResult = AuctionResult("c1") })
        rewarded.onAdLoaded(RewardedAd().apply { auctionResult = AuctionResult("") })
        // NoFill maps to the no-fill type with code 2, and an expiry to an internal error 1001.
        rewarded.onAdLoadFailed(RewardedAd(), AdError2.NoFill)
        rewarded.onAdExpired(RewardedAd())
        rewarded.onAdRewarded(RewardedAd())
        // A banner impression is reported as opened.
        BidMachineBannerListener(rec, FrameLayout.LayoutParams(1, 1)).onAdImpression(BannerAd(context))
        assertEquals(listOf("loaded {creativeId=c1}", "loaded", "failed ADAPTER_ERROR_TYPE_NO_FILL 2 No fill",
            "failed ADAPTER_ERROR_TYPE_INTERNAL 1001 Ad expired", "rewarded", "opened"), rec.calls)
    }

    @Test
    fun molocoLoadFailureIsNoFillOnlyForAdLoadFailed() {
        val rec = Recorder()
        val load = MolocoBannerLoadListener(rec, FrameLayout.LayoutParams(1, 1), Banner(context))
        // Only AD_LOAD_FAILED becomes no fill (2000); a timeout is internal (2001), each keeping
        // the SDK's message.
        load.onAdLoadFailed(MolocoAdError(null, null, MolocoAdError.ErrorType.AD_LOAD_FAILED, "none"))
        load.onAdLoadFailed(MolocoAdError(null, null, MolocoAdError.ErrorType.AD_LOAD_TIMEOUT_ERROR, "slow"))
        // A show success counts as opened.
        MolocoBannerShowListener(rec).onAdShowSuccess(MolocoAd(null))
        assertEquals(listOf("failed ADAPTER_ERROR_TYPE_NO_FILL 2000 none", "failed ADAPTER_ERROR_TYPE_INTERNAL 2001 slow", "opened"), rec.calls)
    }

    @Test
    fun myTargetBannerValidatesBeforeLoading() {
        val rec = Recorder()
        val adapter = MyTargetBannerAdapter(NetworkSettings("MyTarget"))
        val activity = Robolectric.buildActivity(Activity::class.java).get()
        val banner = ISBannerSize("BANNER", 320, 50)
        // Each of the first three loads has one fault: slot id "abc" is not a number, CUSTOM 1×1
        // is not a supported size, and the bid is empty. Each fails with its own code and message,
        // and only the fourth load succeeds.
        adapter.loadAd(AdData("bid", mapOf("slotId" to "abc")), activity, banner, rec)
        adapter.loadAd(AdData("bid", mapOf("slotId" to "7")), activity, ISBannerSize("CUSTOM", 1, 1), rec)
        adapter.loadAd(AdData("", mapOf("slotId" to "7")), activity, banner, rec)
        adapter.loadAd(AdData("bid", mapOf("slotId" to "7")), activity, banner, rec)
        // The adapter keeps its banner view in a private field, read here by reflection.
        val view = MyTargetBannerAdapter::class.java.getDeclaredField("bannerAdView").apply { isAccessible = true }.get(adapter) as MyTargetView
        // The valid load turned "7" into an integer slot id and passed the bid through.
        assertEquals(7 to "bid", view.slotId to view.loadedBid)
        // Firing onLoad reports success with the view itself, which the Recorder keeps.
        view.viewListener!!.onLoad(view)
        assertEquals(listOf("failed ADAPTER_ERROR_TYPE_INTERNAL 1002 error parsing placement",
            "failed ADAPTER_ERROR_TYPE_INTERNAL 1000 Unsupported banner size",
            "failed ADAPTER_ERROR_TYPE_INTERNAL 1002 serverData is empty", "loaded"), rec.calls)
        assertEquals(view, rec.view)
    }
}
