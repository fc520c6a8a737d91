package app.util

import app.bandwidth.BandwidthListener
import java.lang.ref.WeakReference

/** Hands the network type from [observer] to a bandwidth listener while it is alive. */
class NetworkTypeNotifier(listener: BandwidthListener, @JvmField val observer: Observer) {
    @JvmField val listenerRef = WeakReference(listener)

    fun interface Observer {
        fun getNetworkType(): Int
    }
}
