// Stand-in for the Google Mobile Ads SDK's network callback (obfuscated ads_mobile_sdk.p22).
package ads_mobile_sdk

import android.net.Network
import android.net.NetworkCapabilities
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

open class p22 {
    /** The scope its network tasks run in. */
    val b_4: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    open fun a(time: Long, network: Network?, capabilities: NetworkCapabilities?, lost: Boolean) {}
}
