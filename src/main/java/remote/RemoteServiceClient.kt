package remote

import app.callback.ResultCallback
import app.remote.LocalCallbackStub
import app.remote.RemoteInterface
import app.remote.StartedListener

/** Calls the tunnel service's core through its binder [remote], once bound. */
object RemoteServiceClient {
    @Volatile
    var remote: RemoteInterface? = null

    /** Sends [action]; [callback] gets the whole reply. A failure means the service was not reached. */
    fun invokeAction(action: String, callback: ResultCallback): Result<Unit> = runCatching {
        val service = remote ?: throw IllegalStateException("service not bound")
        val text = StringBuilder()
        service.performAction(action, object : LocalCallbackStub() {
            override fun sendChunk(chunk: String, isLast: Boolean, done: StartedListener) {
                text.append(chunk)
                done.onComplete()
                if (isLast) callback.onResult(text.toString())
            }
        })
    }
}
