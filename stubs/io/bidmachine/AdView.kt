// Stand-in for BidMachine's ad view (io.bidmachine.AdView): the app's listener and the show step
// (performShow, here doing nothing).
package io.bidmachine

open class AdView : IAd {
    @JvmField
    var externalListener: AdListener? = null

    open fun performShow() {}
}
