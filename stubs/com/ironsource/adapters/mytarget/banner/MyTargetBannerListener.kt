// Stand-in for ironSource's myTarget banner listener (com.ironsource.adapters.mytarget.banner): relays the
// view's load, no-ad, show and click events to the mediation listener.
package com.ironsource.adapters.mytarget.banner

import android.widget.FrameLayout
import com.ironsource.mediationsdk.adunit.adapter.listener.BannerAdListener
import com.ironsource.mediationsdk.adunit.adapter.utility.AdapterErrorType
import com.my.target.ads.MyTargetView

class MyTargetBannerListener(
    private val listener: BannerAdListener,
    private val layoutParams: FrameLayout.LayoutParams,
) : MyTargetView.MyTargetViewListener {
    override fun onLoad(view: MyTargetView) = listener.onAdLoadSuccess(view, layoutParams)

    override fun onNoAd(reason: String, view: MyTargetView) =
        listener.onAdLoadFailed(AdapterErrorType.ADAPTER_ERROR_TYPE_NO_FILL, 1000, reason)

    override fun onShow(view: MyTargetView) = listener.onAdOpened()

    override fun onClick(view: MyTargetView) = listener.onAdClicked()
}
