// Stand-ins for Google Mobile Ads SDK parts app/ads2 names (obfuscated): an adapter's status (ma: state, info,
// latency) and its state (va), a request's info (hw0), and the custom-tab dialog owner (cg0: its flag k, the
// intent sink g that records intents, the url q, the browser id p, and b$1, the fallback).
package ads_mobile_sdk

import android.content.Intent
import android.net.Uri
import app.adapter.AdapterInfo
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.time.Duration

enum class va { READY }

data class ma(val state: va, val info: AdapterInfo, val latency: Duration)

class hw0

class cg0(@JvmField val p: String?) {
    @JvmField
    val k = AtomicBoolean(true)

    @JvmField
    val g = IntentSink()

    class IntentSink {
        val intents = mutableListOf<Intent>()

        fun a(intent: Intent) {
            intents.add(intent)
        }
    }

    companion object {
        @JvmField
        var q: Uri? = null

        @JvmStatic
        fun `b$1`(target: cg0) {}
    }
}
