package app.adstate

import java.util.concurrent.atomic.AtomicBoolean

enum class AdStatus { Loading, Loaded, Failed, Expired, Destroyed }

/**
 * An ad's load state: loading until [completeLoad] settles it once as loaded or failed; [shown] and
 * [expired] are set once each.
 */
class AdLoadState {
    @JvmField
    val shown = AtomicBoolean()

    @JvmField
    val expired = AtomicBoolean()

    @Volatile
    private var current = AdStatus.Loading

    val status: AdStatus get() = current

    @Synchronized
    fun setStatus(value: AdStatus) {
        current = value
    }

    /** Settles the load as loaded ([success]) or failed; true only for the first completion. */
    @Synchronized
    fun completeLoad(success: Boolean): Boolean {
        if (current != AdStatus.Loading) return false
        current = if (success) AdStatus.Loaded else AdStatus.Failed
        return true
    }

    /** True once loaded, until expired or destroyed. */
    fun isActive(): Boolean = current == AdStatus.Loaded
}
