package app.net

import org.chromium.net.CronetException
import org.chromium.net.UrlResponseInfo
import java.util.concurrent.atomic.AtomicInteger

/** A failure thrown by the app's upload data provider. */
class UploadCallbackError(message: String, cause: Throwable?) : CronetException(message, cause)

/** The engine requests run on; [activeRequests] counts those not finished. */
class RequestEngine {
    @JvmField val activeRequests = AtomicInteger()
}

/** A URL request: its current URL, redirect chain and [state], which [transitionState] moves. */
class SuspendAction(@JvmField var currentUrl: String, @JvmField val engine: RequestEngine) {
    @JvmField var pendingRedirectUrl: String? = null
    @JvmField val urlChain = ArrayList<String>()
    @JvmField val state = AtomicInteger()
    @JvmField var error: Throwable? = null

    /** Moves from [expected] to [next] and runs [then]; does nothing when the state is another. */
    fun transitionState(expected: Int, next: Int, then: Runnable) {
        if (state.compareAndSet(expected, next)) then.run()
    }

    fun fail(error: Throwable) {
        this.error = error
    }

    companion object {
        @JvmStatic
        fun logCallbackFailure(request: SuspendAction, method: String, error: Exception) {
            android.util.Log.e("JavaUrlRequest", "Exception in $method method", error)
        }
    }
}

/** Decides whether a redirect is followed. */
fun interface RedirectCheck {
    fun followRedirect(url: String): Boolean
}

/** An upload step posted to the upload executor. */
fun interface UploadTask {
    fun run()
}

/** The upload data sink of a request. */
open class UploadSinkBase

/** The upload sink of [request]. */
class UploadSink(@JvmField val request: SuspendAction) : UploadSinkBase()

/** The request's callback. */
interface RequestCallback {
    fun onFailed(request: SuspendAction, info: UrlResponseInfo?, error: CronetException)
}

/** Runs [callback] for [request]; [finish] marks the request done. */
class CallbackRunner(@JvmField val request: SuspendAction, @JvmField val callback: RequestCallback) {
    @JvmField var finished = false

    fun finish() {
        finished = true
    }
}
