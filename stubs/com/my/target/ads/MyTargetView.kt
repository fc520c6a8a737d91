// Stand-in for myTarget's banner view (com.my.target.ads.MyTargetView): a view with a slot, a size and a
// listener; a bid load is kept (no network here) and the listener is told what the caller plays.
package com.my.target.ads

import android.content.Context
import android.widget.FrameLayout

open class MyTargetView(context: Context) : FrameLayout(context) {
    var slotId = 0
    var adSize: AdSize? = null
    var viewListener: MyTargetViewListener? = null
        private set
    var loadedBid: String? = null
        private set
    var destroyed = false
        private set

    fun setListener(listener: MyTargetViewListener?) {
        viewListener = listener
    }

    fun loadFromBid(bid: String) {
        loadedBid = bid
    }

    fun destroy() {
        destroyed = true
    }

    class AdSize private constructor(val width: Int, val height: Int) {
        companion object {
            @JvmField val ADSIZE_320x50 = AdSize(320, 50)
            @JvmField val ADSIZE_300x250 = AdSize(300, 250)
            @JvmField val ADSIZE_728x90 = AdSize(728, 90)
        }
    }

    interface MyTargetViewListener {
        fun onLoad(view: MyTargetView)
        fun onNoAd(reason: String, view: MyTargetView)
        fun onShow(view: MyTargetView)
        fun onClick(view: MyTargetView)
    }
}
