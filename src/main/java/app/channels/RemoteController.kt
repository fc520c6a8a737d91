package app.channels

import net.talnetia.app.service.RemoteService

/** The Dart side's handle on the tunnel service. */
class RemoteController(val service: RemoteService) {
    /** Starts the lost tunnel again when its connection is gone. */
    fun reconnect() {
        if (!service.checkConnection()) service.handleDisconnect()
    }
}
