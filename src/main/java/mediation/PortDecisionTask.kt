/*
 * Packs one of two deferred jobs into a single function object, chosen by the constructor used.
 * Kind 0 forwards an ad callback call with text and value. Kind 1 probes the port in value and
 * ranks the result into a PortOutcome. It then logs that outcome and posts the follow-up, with the
 * pending result, to the plugin's mainHandler instead of returning it. The VPN check runs only
 * when the port is not found open.
 */
package mediation

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.util.Log
import app.channels.PayDirectPlugin
import com.chartboost.sdk.ads.Ad
import com.chartboost.sdk.callbacks.AdCallback
import portcheck.PortOutcome
import portcheck.PortProbe
import results.PendingResult
import java.net.NetworkInterface
import java.util.Collections

class PortDecisionTask : () -> Any? {
    @JvmField val kind: Int
    /**
     * Kind 0 stores an AdCallback and an Ad in target and subject, and kind 1 stores a
     * PayDirectPlugin and a PendingResult; invoke casts them back by kind.
     */
    @JvmField val target: Any
    @JvmField val subject: Any
    @JvmField val text: String
    @JvmField val value: Int

    constructor(callback: AdCallback, ad: Ad, text: String, value: Int) {
        kind = 0
        target = callback
        subject = ad
        this.text = text
        this.value = value
    }

    /**
     * The parameter order differs from the other constructor, but the same fields are filled.
     */
    constructor(plugin: PayDirectPlugin, value: Int, result: PendingResult, text: String) {
        kind = 1
        target = plugin
        this.value = value
        subject = result
        this.text = text
    }

    override fun invoke(): Any? {
        when (kind) {
            0 -> return com.chartboost.sdk.impl.e.a(target as AdCallback, subject as Ad, text, value)
            else -> {
                val plugin = target as PayDirectPlugin
                val result = subject as PendingResult
                val context = plugin.appContext
                val listenerSupported = PortProbe.isSupported()
                // isReachable is called only when the probe reports support.
                val reachable = listenerSupported && PortProbe.isReachable(value)
                // Order matters here. Supported false with no VPN gives NO_VPN, and supported
                // false with a VPN gives UNSUPPORTED. Supported but unreachable with a VPN gives
                // LISTENER_UNAVAILABLE.
                val outcome = when {
                    listenerSupported && reachable -> PortOutcome.OPENED
                    !vpnActive(context) -> PortOutcome.NO_VPN
                    !listenerSupported -> PortOutcome.UNSUPPORTED
                    else -> PortOutcome.LISTENER_UNAVAILABLE
                }
                Log.i(
                    "PayDirect",
                    "decide port=$value supported=$listenerSupported reachable=$reachable -> ${outcome.describe()}",
                )
                // The outcome reaches the caller through this posted task, which carries the port,
                // outcome, pending result, plugin and text.
                plugin.mainHandler.post(
                    androidx.media3.exoplayer.drm.k_2(value, 4, outcome, result, plugin, text),
                )
                return Unit
            }
        }
    }

    // True when a VPN transport is reported or a tun/ppp interface is up; failed lookups count as false
    private fun vpnActive(context: Context): Boolean {
        // Without a ConnectivityManager, only the interface scan below decides.
        val manager = context.getSystemService(ConnectivityManager::class.java)
        if (manager != null) {
            val activeIsVpn = runCatching {
                val capabilities = manager.getNetworkCapabilities(manager.activeNetwork)
                capabilities != null && capabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN)
            }.getOrDefault(false)
            if (activeIsVpn) return true
            // Every network is checked as well, so a VPN that is not the active network still
            // counts.
            val anyIsVpn = runCatching {
                manager.allNetworks.any { network ->
                    manager.getNetworkCapabilities(network)?.hasTransport(NetworkCapabilities.TRANSPORT_VPN) == true
                }
            }.getOrDefault(false)
            if (anyIsVpn) return true
        }
        return runCatching {
            // A null interface enumeration becomes an empty list and so yields false, while an up
            // interface named "tun0" yields true.
            val interfaces = NetworkInterface.getNetworkInterfaces()?.let { Collections.list(it) } ?: emptyList()
            interfaces.any { it.isUp && (it.name.startsWith("tun") || it.name.startsWith("ppp")) }
        }.getOrDefault(false)
    }
}
