package app.ads

import platform.HttpRequest

/** Sends [request] when run. */
class RequestRunnable(val request: HttpRequest) : Runnable {
    override fun run() {
        request.execute()
    }
}
