// Stand-ins for Google Mobile Ads SDK parts ads/ui/MultiTaskSuspendLambda and PixelOrSessionSuspendLambda reach
// (obfuscated): the config loader (lx: answers the results it was given; its gateway h answers posts), a set
// holder with its scope (sb_2) and the task it launches (fb_2: ends at once), and the JavaScript session
// owner (f72) with its logger.
package ads_mobile_sdk

import android.util.Log
import kotlinx.coroutines.CoroutineScope

class lx(val config: SuspendResult, @JvmField val h: Gateway) {
    suspend fun a(request: d3.a_2): SuspendResult = config

    class Gateway(val answer: SuspendResult) {
        suspend fun a(name: String, body: String): SuspendResult = answer
    }
}

class sb_2(@JvmField val a: CoroutineScope)

class fb_2(val owner: sb_2, val entries: Set<*>, completion: Any?, val kind: Int) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        return Unit
    }
}

class f72 {
    @JvmField
    val c = Loggers()

    class Loggers {
        @JvmField
        val f_2 = Logger()
    }

    class Logger {
        fun a(tag: String, error: Exception) {
            Log.w(tag, error)
        }
    }
}
