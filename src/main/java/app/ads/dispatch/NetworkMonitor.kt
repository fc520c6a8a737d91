/*
 * Implements one ConnectivityManager.NetworkCallback whose behaviour depends on kind, and each
 * kind casts target to a different receiver. Kind 0 keeps a per-network NetworkInfo map in
 * NetAddrMonitor, then recomputes its state and notifies its observers after each event. Kind 1
 * tracks a single network and its capabilities in an e32 under that object's lock. Kind 2 stamps
 * each event with elapsed realtime and launches a task on the p22 scope. Kind 3 posts capability
 * updates to a wd.a_2 handler. Only kind 0 reacts to link-property and losing events; the other
 * kinds pass those to super.
 */
package app.ads.dispatch

import ads_mobile_sdk.d22
import ads_mobile_sdk.e32
import ads_mobile_sdk.f22
import ads_mobile_sdk.p22
import ads_mobile_sdk.xu0
import android.net.ConnectivityManager
import android.net.LinkProperties
import android.net.Network
import android.net.NetworkCapabilities
import android.os.SystemClock
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.time.DurationUnit
import kotlin.time.toDuration

class NetworkMonitor(val target: Any?, val kind: Int) : ConnectivityManager.NetworkCallback() {
   override fun onAvailable(network: Network) {
      when (this.kind) {
         0 -> {
            // A new entry starts with no losing deadline and no DNS servers; onLosing and
            // onLinkPropertiesChanged fill these in later.
            val info = NetworkInfo()
            info.losingMs = 0L
            info.dnsList = emptyList()
            (target as NetAddrMonitor).networks.put(network, info)
            (target as NetAddrMonitor).updateState()
            NetAddrMonitor.notifyObservers(target as NetAddrMonitor)
            // Only availability and loss reach NetworkChanges; capability, link and losing updates
            // notify only NetAddrMonitor observers.
            NetworkChanges.notifyChanged()
            super.onAvailable(network)
         }
         2 -> {
            val sdkMonitor = target as p22
            // Elapsed realtime does not move when the wall clock changes, and the same value goes
            // to both the recorded event and the launched task.
            val time = SystemClock.elapsedRealtime().toDuration(DurationUnit.MILLISECONDS)
            xu0.a(d22(time, network, 0))
            val task = on.g0_2(sdkMonitor, time, network, null, 1)
            wm.e0_2.A(sdkMonitor.b_4, EmptyCoroutineContext, null, an.f(task, null), 2)
         }
         3 -> {
            val receiver = target as wd.a_2
            val capabilities = kg.b_2.y((receiver.c.c as ConnectivityManager).getNetworkCapabilities(network))
            receiver.e.post(ug.x(8, receiver, capabilities))
         }
         else -> super.onAvailable(network)
      }
   }

   override fun onCapabilitiesChanged(network: Network, networkCapabilities: NetworkCapabilities) {
      when (this.kind) {
         0 -> {
            val monitor = target as NetAddrMonitor
            monitor.updateState()
            NetAddrMonitor.notifyObservers(monitor)
            super.onCapabilitiesChanged(network, networkCapabilities)
         }
         1 -> {
            val state = target as e32
            // Both fields are written in one synchronized block, so they change together for any
            // other code that locks the same object.
            synchronized(state) {
               state.d = network
               state.c = networkCapabilities
            }
         }
         2 -> {
            val sdkMonitor = target as p22
            val time = SystemClock.elapsedRealtime().toDuration(DurationUnit.MILLISECONDS)
            xu0.a(f22(time, network, networkCapabilities))
            val task = dk.a_2(sdkMonitor, time, network, networkCapabilities, null)
            wm.e0_2.A(sdkMonitor.b_4, EmptyCoroutineContext, null, an.f(task, null), 2)
         }
         else -> {
            val receiver = target as wd.a_2
            val capabilities = kg.b_2.y(networkCapabilities)
            receiver.e.post(ug.x(8, receiver, capabilities))
         }
      }
   }

   override fun onLinkPropertiesChanged(network: Network, linkProperties: LinkProperties) {
      if (this.kind != 0) {
         super.onLinkPropertiesChanged(network, linkProperties)
      } else {
         // A network never passed to onAvailable has no entry, so its DNS list is skipped, but the
         // state is still recomputed.
         val info = (target as NetAddrMonitor).networks.get(network)
         if (info != null) {
            info.dnsList = linkProperties.dnsServers.mapNotNull { it.hostAddress }
         }

         (target as NetAddrMonitor).updateState()
         NetAddrMonitor.notifyObservers(target as NetAddrMonitor)
         super.onLinkPropertiesChanged(network, linkProperties)
      }
   }

   override fun onLosing(network: Network, maxMsToLive: Int) {
      if (this.kind != 0) {
         super.onLosing(network, maxMsToLive)
      } else {
         val info = (target as NetAddrMonitor).networks.get(network)
         if (info != null) {
            // The deadline uses wall-clock milliseconds: maxMsToLive 3000 at time T gives losingMs
            // T+3000, unlike the elapsed-realtime stamps that kind 2 uses.
            info.losingMs = System.currentTimeMillis() + maxMsToLive
         }

         (target as NetAddrMonitor).updateState()
         NetAddrMonitor.notifyObservers(target as NetAddrMonitor)
         super.onLosing(network, maxMsToLive)
      }
   }

   override fun onLost(network: Network) {
      when (this.kind) {
         0 -> {
            val monitor = target as NetAddrMonitor
            monitor.networks.remove(network)
            monitor.updateState()
            NetAddrMonitor.notifyObservers(monitor)
            NetworkChanges.notifyChanged()
            super.onLost(network)
         }
         1 -> {
            val state = target as e32
            synchronized(state) {
               // The state is cleared only when the lost network is the tracked one; losing any
               // other network leaves it unchanged.
               if (network == state.d) {
                  state.d = null
                  state.c = null
               }
            }
         }
         2 -> {
            val sdkMonitor = target as p22
            val time = SystemClock.elapsedRealtime().toDuration(DurationUnit.MILLISECONDS)
            // Loss is recorded as d22 with 1 where availability used 0.
            xu0.a(d22(time, network, 1))
            val task = jk.a_2(1, time, null, sdkMonitor)
            wm.e0_2.A(sdkMonitor.b_4, EmptyCoroutineContext, null, an.f(task, null), 2)
         }
         else -> {
            val receiver = target as wd.a_2
            // Unlike the other callbacks, loss is posted with a 500 ms delay instead of straight
            // away.
            receiver.e.postDelayed(r8.a_2(receiver, 13), 500L)
         }
      }
   }
}
