package app.ads

import app.launch.HttpRequest

/** Sends [request] when run, through the fetch task that delivers its outcome. */
class RequestRunnable(val request: HttpRequest) : Runnable {
    override fun run() {
        HttpFetchTask(request).execute()
    }
}
