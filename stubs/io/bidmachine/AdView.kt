// Stand-in for BidMachine's ad view (io.bidmachine.AdView): the app's listener and the show step; shows counts
// performShow calls.
package io.bidmachine

open class AdView : IAd {
    @JvmField
    var externalListener: AdListener? = null

    @JvmField
    var shows = 0

    open fun performShow() {
        shows++
    }
}
