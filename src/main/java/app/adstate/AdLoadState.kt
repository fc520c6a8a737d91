package app.adstate

import java.util.concurrent.atomic.AtomicBoolean

/** An ad's load state: the load completes once. */
class AdLoadState {
    private val completed = AtomicBoolean()

    /** True only for the first completion, whether it succeeded or not. */
    fun completeLoad(success: Boolean): Boolean = completed.compareAndSet(false, true)
}
