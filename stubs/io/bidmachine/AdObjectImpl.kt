// Stand-in for BidMachine's AdObjectImpl: its process callback and its unified ad (e = visibility changed).
package io.bidmachine

class AdObjectImpl(@JvmField val adProcessCallback: AdProcessCallback) {
    @JvmField val unifiedAd = UnifiedAd()

    class UnifiedAd {
        @JvmField var visible = false

        fun e(visible: Boolean) { this.visible = visible }
    }
}
