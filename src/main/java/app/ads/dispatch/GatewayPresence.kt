package app.ads.dispatch

import android.app.Service
import android.content.Context

/** The gateway's presence while the tunnel service runs: follows screen and idle state (SuspendTask kind 11). */
class GatewayPresence(val service: Service) : DisplayStateSource {
    override val context: Context get() = service
}
