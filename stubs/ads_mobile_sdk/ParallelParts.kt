// Stand-ins for the ad SDK classes app.ads.coroutine.parallelMap works with (obfuscated): the owner of the
// worker scope (su1, scope t) and one worker (ou1), which sends the element at its position to the producer.
package ads_mobile_sdk

import com.google.gson.m_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.ProducerScope

class su1(val t: CoroutineScope)

class ou1(
    val owner: su1,
    val position: Int,
    val size: Int,
    val total: m_2,
    val scope: ProducerScope<Any?>,
    completion: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        if (position < size) scope.send(total.b_4[position])
    }
}
