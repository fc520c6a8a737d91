package auction

import java.lang.ref.WeakReference
import java.util.concurrent.atomic.AtomicBoolean

/** One network auction: its request listener (held weakly), its ad-unit manager and its end state. */
class AuctionProcess(listener: Any?, @JvmField val adUnitManager: Any?) {
    @JvmField val isDestroyed = AtomicBoolean()
    @JvmField val isCanceled = AtomicBoolean()
    @JvmField val listenerRef = WeakReference(listener)
    @JvmField val isFinished = AtomicBoolean()

    fun getRequestListener(): Any? = listenerRef.get()

    fun finish() {
        isFinished.set(true)
    }
}
