// Stand-in for a Google Mobile Ads SDK network task (obfuscated jk.a_2, kind 1: a network was lost).
// The SDK's bookkeeping is not rebuilt; the task ends at once.
package jk

import kotlinx.coroutines.CoroutineScope
import kotlin.time.Duration

class a_2(val kind: Int, val time: Duration, completion: Any?, monitor: Any?) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? = Unit
}
