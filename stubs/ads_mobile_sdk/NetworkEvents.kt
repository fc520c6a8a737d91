// Stand-ins for the Google Mobile Ads SDK's network state (obfuscated ads_mobile_sdk.e32: the current
// network and its capabilities) and its network events for the debug log (d22: available (0) or lost (1),
// f22: capabilities changed).
package ads_mobile_sdk

import android.net.Network
import android.net.NetworkCapabilities
import kotlin.time.Duration

class e32 {
    var d: Network? = null
    var c: NetworkCapabilities? = null
}

data class d22(val time: Duration, val network: Network, val kind: Int)

data class f22(val time: Duration, val network: Network, val capabilities: NetworkCapabilities)
