// Stand-in for the Google Mobile Ads SDK's network callback (obfuscated ads_mobile_sdk.p22).
package ads_mobile_sdk

import android.net.Network
import android.net.NetworkCapabilities

open class p22 {
    open fun a(time: Long, network: Network, capabilities: NetworkCapabilities, lost: Boolean) {}
}
