/*
 * Tests scopedCleanup, which runs a setup block under a Mutex over a shared list of ScopedItem.
 * When setup fails, the active items are cancelled last to first, a cancel that throws does not
 * stop the rest, and the list is cleared. The lock is then released and the original error
 * rethrown. A successful setup keeps its items, and while any remain, a later call skips its
 * block.
 */
package app.ads.dispatch

import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.sync.Mutex
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Test

class ScopedCleanupTest {
    /**
     * Each item logs its name when cancelled and can be made to throw from cancel.
     */
    private class Item(val name: String, val log: MutableList<String>, override var active: Boolean = true, val fails: Boolean = false) :
        ScopedItem {
        override fun cancel() {
            log += name
            if (fails) error("cancel $name failed")
        }
    }

    @Test
    fun failedSetupCancelsActiveItemsInReverseAndRethrows() = runBlocking {
        val lock = Mutex()
        val items = ArrayList<ScopedItem>()
        val log = ArrayList<String>()
        val failure = IllegalStateException("setup failed")
        // The block adds its items through the receiver's list, which is the same list passed in
        // as items.
        val thrown = runCatching {
            scopedCleanup(lock, items) {
                this.items += listOf(Item("a", log), Item("b", log, active = false), Item("c", log, fails = true))
                throw failure
            }
        }.exceptionOrNull()
        assertSame(failure, thrown)
        // b is skipped because it is inactive, and c's throwing cancel still lets a be cancelled
        // afterwards.
        assertEquals(listOf("c", "a"), log)
        assertEquals(0, items.size)
        assertFalse(lock.isLocked)

        // A setup that succeeds keeps its items; while any are kept, a new setup does not run.
        scopedCleanup(lock, items) { this.items += Item("d", log) }
        var ran = false
        scopedCleanup(lock, items) { ran = true }
        assertEquals(1, items.size)
        assertFalse(ran)
    }
}
