package app.ads2

import app.request.RequestContext

/** Starts the event of a request, and the reward-video complete and start events. */
interface EventLauncher {
    suspend fun launch(requestContext: RequestContext)
    suspend fun launchSuspend()
    suspend fun launchAsync()
}
