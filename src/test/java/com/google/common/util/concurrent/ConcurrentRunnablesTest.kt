/*
 * Checks that DelegatingFuture reports its delegate's value once that is set, even after run, and
 * that SwitchCallable trims a JournalCache that is over its limit.
 */
package com.google.common.util.concurrent

import diskcache.JournalCache
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Test

class ConcurrentRunnablesTest {
    @Test
    fun delegatingFutureGivesDelegatesValue() {
        val delegate = SettableFuture.create<Any>()
        val future = DelegatingFuture().apply { this.delegate = delegate }
        future.run()
        delegate.set("value")
        assertEquals("value", future.get())
    }

    @Test
    fun switchCallableTrimsJournalCache() {
        val journal = File.createTempFile("journal", null).apply { deleteOnExit() }
        val cache = JournalCache(journal, 10).apply { put("a", 6); put("b", 6) }
        SwitchCallable(cache, 1).call()
        // Two 6-unit entries total 12, over the limit of 10; dropping the older "a" leaves 6, and
        // the journal logs REMOVE after both CLEAN lines.
        assertEquals(listOf("CLEAN a 6", "CLEAN b 6", "REMOVE a"), journal.readLines())
    }
}
