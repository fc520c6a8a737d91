/*
 * Starts the tunnel in the core and, once it runs, records the session in SessionState and brings
 * up the VPN service. StartTunnelRequest carries the core's config, its saved state, the host
 * lists and the callback the core gets to reschedule a reconnect. The config, state and lists are
 * also kept in SessionState as TunOptions.
 */
package net.talnetia.app.service

import android.content.Context
import android.content.Intent
import android.net.VpnService
import androidx.core.content.ContextCompat
import app.channels.AppPlatformPlugin
import app.ads.dispatch.ReconnectPolicy
import app.logging.AppLogger
import app.remote.SessionState
import app.remote.TunnelConnection
import net.talnetia.app.core.Core
import net.talnetia.app.service.models.TunOptions

class StartTunnelRequest(
    val configContent: String,
    val stateBytes: ByteArray?,
    val startedAtMillis: Long,
    val blockedHosts: Array<String>?,
    val bypassDomains: Array<String>?,
    val policyConfig: ReconnectPolicy?,
    val rescheduleReconnect: () -> Unit,
)

object SessionStarter {
    /**
     * Starts the tunnel in the core and records the session: 1 when it runs, 0 when the core refused or the VPN
     * permission is refused, which is told to the Dart side.
     */
    fun start(context: Context, activeAtMillis: Long, request: StartTunnelRequest): Long {
        // VpnService.prepare returns an intent while the user has not yet granted VPN consent. In
        // that case nothing is started.
        if (VpnService.prepare(context) != null) {
            AppPlatformPlugin.permissionDenied("refused")
            return 0L
        }
        // If the core throws, this counts as a refusal: the message is logged and the handle
        // becomes 0.
        val handle = runCatching {
            Core.startTun(
                request.configContent, request.stateBytes, request.blockedHosts, request.bypassDomains,
                request.rescheduleReconnect,
            )
        }.getOrElse {
            AppLogger.w("Tunnel start failed: ${it.message}")
            0L
        }
        // Only a positive handle means a running tunnel. A handle of 0 or below returns 0 and
        // leaves SessionState as it was.
        if (handle <= 0L) return 0L
        val connection = TunnelConnection(handle)
        SessionState.connection = connection
        SessionState.tunOptions =
            TunOptions(request.configContent, request.stateBytes, request.blockedHosts, request.bypassDomains)
        SessionState.startedAt = request.startedAtMillis
        SessionState.lastActiveAt = activeAtMillis
        SessionState.started = true
        SessionState.running = true
        // generation rises by one with each started session, for example from 4 to 5. readiness
        // then asks this session's connection whether it is still alive.
        SessionState.generation++
        SessionState.readiness = { connection.isAlive }
        // The VPN service comes up with the tunnel.
        ContextCompat.startForegroundService(context, Intent(context, TunService::class.java))
        AppLogger.log("Tunnel started in ${context.packageName}")
        return 1L
    }
}
