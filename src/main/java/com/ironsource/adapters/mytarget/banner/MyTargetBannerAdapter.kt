/*
 * Connects a LevelPlay banner request to a myTarget bid. loadAd checks the slot id and maps the
 * requested banner size to a myTarget AdSize and matching pixel layout params. It then builds a
 * MyTargetView that loads from the bid's server data and reports through a MyTargetBannerListener.
 * collectBiddingData hands token collection to the shared network adapter. The loaded view is kept
 * in bannerAdView until destroyAd clears it.
 */
package com.ironsource.adapters.mytarget.banner

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.widget.FrameLayout
import com.ironsource.adapters.mytarget.MyTargetAdapter
import com.ironsource.mediationsdk.AdapterUtils
import com.ironsource.mediationsdk.ISBannerSize
import com.ironsource.mediationsdk.adunit.adapter.listener.BannerAdListener
import com.ironsource.mediationsdk.adunit.adapter.utility.AdData
import com.ironsource.mediationsdk.adunit.adapter.utility.AdapterErrorType
import com.ironsource.mediationsdk.bidding.BiddingDataCallback
import com.ironsource.mediationsdk.logger.IronLog
import com.ironsource.mediationsdk.model.NetworkSettings
import com.my.target.ads.MyTargetView
import com.my.target.ads.MyTargetView.AdSize
import com.unity3d.mediation.adapters.levelplay.LevelPlayBaseBanner

class MyTargetBannerAdapter(networkSettings: NetworkSettings) :
    LevelPlayBaseBanner<MyTargetAdapter>(networkSettings) {

    /**
     * Bound to the main looper so destroyAd can hand view teardown to the UI thread.
     */
    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Set only after loadAd passes every check; replaced by each later successful load.
     */
    private var bannerAdView: MyTargetView? = null

    override fun collectBiddingData(
        adData: AdData?,
        context: Context,
        biddingDataCallback: BiddingDataCallback
    ) {
        IronLog.ADAPTER_API.verbose()
        val adapter = networkAdapter
        // Without the network adapter no token can be produced, so the callback fails at once.
        if (adapter == null) {
            IronLog.INTERNAL.error("Network adapter is null")
            biddingDataCallback.onFailure("Network adapter is null")
            return
        }
        adapter.collectBiddingData(context, biddingDataCallback)
    }

    override fun loadAd(
        adData: AdData,
        activity: Activity,
        bannerSize: ISBannerSize,
        listener: BannerAdListener,
    ) {
        val placementIdStr = adData.getString("slotId")
        IronLog.ADAPTER_API.verbose(String.format("slotId = %s", placementIdStr ?: ""))
        // toIntOrNull turns a missing or non-numeric value such as "12a" into null, so the load
        // fails with code 1002.
        val slotId = placementIdStr?.toIntOrNull()
        if (slotId == null) {
            IronLog.INTERNAL.error("error parsing placement")
            listener.onAdLoadFailed(AdapterErrorType.ADAPTER_ERROR_TYPE_INTERNAL, 1002, "error parsing placement")
            return
        }

        // The view and both size lookups use the application context, not the activity itself.
        val holderActivity = activity.applicationContext
        val adSize = getBannerSize(bannerSize, holderActivity)
        // getBannerSize returns null for any description other than BANNER, RECTANGLE or SMART.
        if (adSize == null) {
            IronLog.INTERNAL.error("Unsupported banner size")
            listener.onAdLoadFailed(AdapterErrorType.ADAPTER_ERROR_TYPE_INTERNAL, 1000, "Unsupported banner size")
            return
        }
        val serverData = adData.getServerData()
        // Loading goes only through loadFromBid, so a null or empty bid payload ends the load
        // here.
        if (serverData.isNullOrEmpty()) {
            IronLog.INTERNAL.error("serverData is empty")
            listener.onAdLoadFailed(AdapterErrorType.ADAPTER_ERROR_TYPE_INTERNAL, 1002, "serverData is empty")
            return
        }

        // Built from the same size and context as adSize, so the listener's params match the
        // requested ad.
        val layoutParams = getBannerLayoutParams(bannerSize, holderActivity)

        val temp = MyTargetView(holderActivity)
        temp.apply {
            this.slotId = slotId
            this.adSize = adSize
            setListener(MyTargetBannerListener(listener, layoutParams))
            // Results come back asynchronously through the listener set above.
            loadFromBid(serverData)
        }

        bannerAdView = temp
    }

    override fun destroyAd(adData: AdData) {
        IronLog.ADAPTER_API.verbose()
        val view = bannerAdView ?: return
        // The destroy call is posted to the main thread, while the field is cleared at once, so a
        // repeated destroyAd returns early.
        mainHandler.post {
            view.destroy()
        }
        bannerAdView = null
    }

    private fun getBannerSize(size: ISBannerSize, context: Context): AdSize? {
        return when (size.description) {
            "BANNER" -> AdSize.ADSIZE_320x50
            "RECTANGLE" -> AdSize.ADSIZE_300x250
            "SMART" -> {
                // SMART becomes 728x90 on large screens and 320x50 otherwise. The same check in
                // getBannerLayoutParams keeps the view and its params in step.
                if (AdapterUtils.isLargeScreen(context)) AdSize.ADSIZE_728x90 else AdSize.ADSIZE_320x50
            }

            else -> {
                null
            }
        }
    }

    private fun getBannerLayoutParams(
        size: ISBannerSize,
        context: Context
    ): FrameLayout.LayoutParams {
        val params = when (size.description) {
            "BANNER" -> FrameLayout.LayoutParams(
                AdapterUtils.dpToPixels(context, 320),
                AdapterUtils.dpToPixels(context, 50)
            )
            "RECTANGLE" -> FrameLayout.LayoutParams(
                AdapterUtils.dpToPixels(context, 300),
                AdapterUtils.dpToPixels(context, 250)
            )
            "SMART" -> if (AdapterUtils.isLargeScreen(context)) {
                FrameLayout.LayoutParams(
                    AdapterUtils.dpToPixels(context, 728),
                    AdapterUtils.dpToPixels(context, 90)
                )
            } else {
                FrameLayout.LayoutParams(
                    AdapterUtils.dpToPixels(context, 320),
                    AdapterUtils.dpToPixels(context, 50)
                )
            }
            else -> FrameLayout.LayoutParams(
                0,
                0
            )
        }.also {
            // Centers the banner when its parent FrameLayout is larger than these fixed
            // dimensions.
            it.gravity = Gravity.CENTER
        }
        return params
    }

}
