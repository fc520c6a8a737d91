// Stand-in for a Google Mobile Ads SDK network task (obfuscated on.g0_2, kind 1: a network became
// available). The SDK's bookkeeping is not rebuilt; the task ends at once.
package on

import ads_mobile_sdk.p22
import android.net.Network
import kotlinx.coroutines.CoroutineScope
import kotlin.time.Duration

class g0_2(monitor: p22, val time: Duration, val network: Network, completion: Any?, val kind: Int) :
    suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? = Unit
}
