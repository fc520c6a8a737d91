// Stand-in for a shrunk install-referrer helper (app.channels.o_2): m answers the callback once with the referrer
// (or null) and ends the client's connection.
package app.channels

import com.android.installreferrer.api.InstallReferrerClient
import fl.p_2
import java.util.concurrent.atomic.AtomicBoolean

open class o_2 {
    companion object {
        @JvmStatic
        fun m(started: AtomicBoolean?, helper: o_2?, client: InstallReferrerClient?, callback: p_2?, referrer: String?) {
            if (started != null && !started.compareAndSet(false, true)) return
            runCatching { client?.endConnection() }
            callback?.a(referrer)
        }
    }
}
