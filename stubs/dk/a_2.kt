// Stand-in for a Google Mobile Ads SDK network task (obfuscated dk.a_2): hands changed capabilities to
// the SDK's network callback.
package dk

import ads_mobile_sdk.p22
import android.net.Network
import android.net.NetworkCapabilities
import kotlinx.coroutines.CoroutineScope
import kotlin.time.Duration

class a_2(
    val monitor: p22,
    val time: Duration,
    val network: Network,
    val capabilities: NetworkCapabilities,
    completion: Any?,
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        monitor.a(time.inWholeMilliseconds, network, capabilities, false)
        return Unit
    }
}
