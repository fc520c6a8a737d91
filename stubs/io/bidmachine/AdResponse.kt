// Stand-in for BidMachine's AdResponse: a cached auction response with its status, price and request parameters.
package io.bidmachine

open class AdResponse(@JvmField val adRequestParameters: AdRequestParameters, @JvmField val price: Double) {
    @JvmField var status: n1 = n1.Idle
    @JvmField var winnerNetworkAdUnit: Any? = null
    @JvmField var cacheable = true
    @JvmField var expired = false
    @JvmField var released = false

    fun setStatus(status: n1) { this.status = status }
    fun canCache() = cacheable
    fun notifyExpired(expired: Boolean) { this.expired = expired }
    fun release() { released = true }

    class AdRequestParameters(@JvmField val adsType: AdsType) {
        fun isParametersMatched(other: AdRequestParameters) = adsType == other.adsType
    }

    enum class AdsType { Banner, Interstitial, Rewarded }
}
