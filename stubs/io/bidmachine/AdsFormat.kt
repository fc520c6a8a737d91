// Stand-in for BidMachine's ad formats (io.bidmachine.AdsFormat) with their remote names.
package io.bidmachine

enum class AdsFormat(private val remoteName: String) {
    Banner("banner"),
    Interstitial("interstitial"),
    Rewarded("rewarded"),
    Native("native");

    fun getRemoteName(): String = remoteName

    companion object {
        @JvmStatic
        fun byRemoteName(name: String?): AdsFormat? = entries.firstOrNull { it.remoteName == name }
    }
}
