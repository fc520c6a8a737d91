// Stand-ins for Google Mobile Ads SDK parts app/ads2 works on (obfuscated): a flag-backed value (ov), the
// consent value types (c00), signal types (lw0), a signal-scope attribute (e63), the failure reporter (xh3:
// does nothing), the calendar dialog's event sink (fq1: records intents) and its owner (cs1: scope d) with the
// calendar task (bs1: records it ran).
package ads_mobile_sdk

import android.app.Activity
import android.content.Intent
import app.ads2.FlagSource
import kotlinx.coroutines.CoroutineScope

open class ov(val source: FlagSource) {
    fun a(default: Any?, key: String, reader: Any?): Any? = source.a(default, key, reader)
}

enum class c00 {
    BOOLEAN, NUMBER, STRING;

    val a: Int get() = ordinal
}

enum class lw0 { RTB_SIGNAL, AD_SIZE }

class e63(val scope: lw0, parent: Any?, val kind: Int)

object xh3 {
    @JvmStatic
    fun a(result: Any?, fatal: Boolean) {}
}

class fq1 {
    @JvmField
    val c = Sink()

    class Sink {
        val intents = mutableListOf<Intent>()

        fun a(intent: Intent) {
            intents.add(intent)
        }
    }
}

class cs1(@JvmField val d: CoroutineScope) {
    val created = mutableListOf<String>()
}

class bs1(
    val owner: cs1,
    val title: String,
    request: cy0,
    location: String,
    val description: String,
    val activity: Activity,
    completion: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        owner.created.add(title)
    }
}
