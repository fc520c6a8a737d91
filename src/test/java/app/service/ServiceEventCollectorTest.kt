/*
 * Checks that ServiceEventCollector, given (binder, error) pairs, updates a BinderConnection. A
 * binder goes through the connection's mapping lambda into awaiter. An error is stored as-is,
 * passed to the callback, and clears the bound flag.
 */
package app.service

import android.os.Binder
import app.connection.BinderConnection
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ServiceEventCollectorTest {
    @Test
    fun binderResultsReachTheConnection() {
        val binder = Binder()
        // The third lambda maps the binder. "mapped:true" proves that the same Binder instance
        // reached it.
        val connection = BinderConnection({ null }, { error("no bind") }, { "mapped:" + (it === binder) })
        val told = ArrayList<Any?>()
        connection.callback = { told += it }
        // Bound is set first so that the reset to false after the disconnect pair can be observed.
        connection.bound.set(true)
        val collector = ServiceEventCollector(connection, 2)

        runBlocking { collector.emit(Pair(binder, null)) }
        assertEquals(Pair("mapped:true", null), connection.awaiter.value)

        // An error pair with no binder skips the mapper: awaiter keeps the pair, the callback gets
        // only the message, and bound becomes false.
        runBlocking { collector.emit(Pair(null, "Service disconnected")) }
        assertEquals(Pair(null, "Service disconnected"), connection.awaiter.value)
        assertEquals(listOf<Any?>("Service disconnected"), told)
        assertFalse(connection.bound.get())
    }
}
