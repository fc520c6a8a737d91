package app.ads.dispatch

import kotlinx.coroutines.sync.Mutex

/**
 * Runs operation while holding cleanupLock. If it fails, active items are cancelled, the list is
 * emptied and the failure is rethrown. If it succeeds, items are kept.
 */
suspend fun scopedCleanup(
    cleanupLock: Mutex,
    items: ArrayList<ScopedItem>,
    operation: suspend ItemScope.() -> Unit,
) {
    cleanupLock.lock()
    try {
        // Does nothing unless the item list starts out empty.
        if (items.isNotEmpty()) return
        val scope = ItemScope(items)
        try {
            operation(scope)
        } catch (failure: Throwable) {
            // Cancels the still active items in reverse order, then rethrows the original failure.
            for (item in items.asReversed()) {
                if (!item.active) continue
                try {
                    try {
                        item.cancel()
                    } finally {
                        // Cleared even when cancel throws, so no item is cancelled twice.
                        item.active = false
                    }
                } catch (t: Throwable) {
                    // A failing cancel does not stop the loop. The rethrown error is always the
                    // original failure.
                    com.bumptech.glide.e.i(t)
                }
            }
            items.clear()
            throw failure
        }
    } finally {
        cleanupLock.unlock()
    }
}
