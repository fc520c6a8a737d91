package pn

import app.logging.AppLogger

/** What the tunnel service's foreground notification shares with the rest of the service. */
object ServiceSupport {
    /** The channel of earlier versions, deleted in favour of the current one. */
    const val legacyChannelId = "service"

    fun log(message: String) = AppLogger.log(message)
}
