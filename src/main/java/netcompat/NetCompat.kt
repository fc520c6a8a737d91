package netcompat

import java.nio.ByteBuffer
import java.util.concurrent.atomic.AtomicInteger

/** A step that may throw anything. */
fun interface CheckedTask {
    fun runChecked(): Any?
}

/** A callback step posted to an executor. */
fun interface CallbackTask {
    fun run()
}

/** The request callback the bridges hand events to. */
interface UrlCallback {
    fun onRedirectReceived(request: Any?, info: Any?, newLocationUrl: String?)
    fun onReadCompleted(request: Any?, info: Any?, buffer: ByteBuffer?)
}

/** A request bridged from the platform engine; [state] 5 is "reading", 4 "waiting for a read". */
class BridgedUrlRequest {
    @JvmField val state = AtomicInteger()
}

/** Response info handed along with a bridged redirect. */
open class BridgedResponseInfo(@JvmField val url: String?, @JvmField val httpStatusCode: Int)

/** Posts a bridged request's events to its callback. */
class RequestCallbackProxy(@JvmField val callback: UrlCallback, @JvmField val request: BridgedUrlRequest)

/** Adapts the platform request callback to [callback]. */
class UrlRequestCallbackAdapter(@JvmField val callback: UrlCallback, @JvmField val request: Any?)

/** The platform's response info seen through the callback's type. */
class WrappedResponseInfo private constructor(@JvmField val info: android.net.http.UrlResponseInfo) {
    companion object {
        @JvmStatic
        fun wrap(info: android.net.http.UrlResponseInfo) = WrappedResponseInfo(info)
    }
}
