/*
 * Applies each value emitted by a flow to one target, and the constructor's kind picks both the
 * cast and the effect: 0 updates a ServiceController, 1 a quick-settings tile, 2 a
 * BinderConnection, 3 an AppPlatformPlugin, 4 a ForegroundServiceController, and any other kind a
 * GatewayPresence plus the shared Core and IdleState. The collector keeps no state of its own. A
 * value or target of the wrong type for the kind throws ClassCastException out of emit.
 */
package app.service

import android.os.IBinder
import android.os.PowerManager
import android.service.quicksettings.Tile
import androidx.core.content.ContextCompat
import app.ads.dispatch.ExtendedNotificationParams
import app.ads.dispatch.ForegroundServiceController
import app.ads.dispatch.GatewayPresence
import app.ads.dispatch.IdleState
import app.ads4.TileState
import app.channels.AppPlatformPlugin
import app.connection.BinderConnection
import kotlinx.coroutines.flow.FlowCollector
import net.talnetia.app.TileService
import net.talnetia.app.core.Core
import java.util.concurrent.CancellationException

// One collector class shared by several flows; kind selects what happens to each emitted value.
class ServiceEventCollector(
    private val target: Any,
    private val kind: Int,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                val newState = value as ServiceState
                val controller = target as ServiceController
                controller.state = newState
                // The flag is cleared before refresh runs, so one pending request gives one
                // refresh, and a request raised during that refresh stays set for the next state.
                if (controller.pendingRefresh) {
                    controller.pendingRefresh = false
                    controller.refresh()
                }
                // update runs on every state, whether or not a refresh happened, and always gets
                // the new state's config.
                ServiceController.update(controller, newState.config.value, ServiceMode.GENERAL)
                Unit
            }
            1 -> {
                val newState = value as TileState
                val tile = target as TileService
                if (tile.qsTile != null) {
                    val qs = tile.qsTile
                    // Example: TileState.STOP becomes Tile.STATE_INACTIVE, and the change only
                    // shows after updateTile.
                    val tileState = when (newState) {
                        TileState.PENDING -> Tile.STATE_UNAVAILABLE
                        TileState.START -> Tile.STATE_ACTIVE
                        TileState.STOP -> Tile.STATE_INACTIVE
                    }
                    qs.state = tileState
                    tile.qsTile.updateTile()
                }
            }
            2 -> {
                val newState = value as Pair<IBinder?, Any?>
                val conn = target as BinderConnection<Any?>
                val (binder, cause) = newState
                // A null binder means the connection is gone: waiters get (null, cause), the
                // service is unbound, the callback sees the cause, and bound is reset last.
                if (binder != null) {
                    val mapped = Pair(conn.mapper(binder), cause)
                    conn.awaiter.value = mapped
                    Unit
                } else {
                    val empty = Pair(null, cause)
                    conn.awaiter.value = empty
                    conn.unbind()
                    conn.callback?.invoke(cause)
                    conn.bound.set(false)
                }
            }
            3 -> {
                val newState = value as TileState
                val plugin = target as AppPlatformPlugin
                // The emitted state is not inspected, so every emission bumps the revision.
                plugin.bumpNetworkRevision()
                Unit
            }
            4 -> {
                val (params, _) = value as Pair<ExtendedNotificationParams?, Any?>
                val controller = target as ForegroundServiceController
                // params must be non-null here. A rejected notification throws
                // CancellationException, which ends this collection as a cancellation rather than
                // as a failure.
                if (!controller.showNotification(params!!)) {
                    throw CancellationException("Android rejected foreground notification update")
                }
            }
            else -> {
                val idle = value as Boolean
                val presence = target as GatewayPresence
                // Without a PowerManager the device is treated as idle.
                val isIdleNow = if (idle) false else {
                    val powerManager = ContextCompat.getSystemService(presence.service, PowerManager::class.java)
                    powerManager?.isDeviceIdleMode ?: true
                }
                Core.suspended(isIdleNow)
                IdleState.suspended = isIdleNow
                if (!isIdleNow) {
                    IdleState.onActive()
                }
            }
        }
    }
}
