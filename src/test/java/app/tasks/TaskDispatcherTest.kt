/*
 * Tests two TaskDispatcher jobs run through run(): resolving a redirect for a SuspendAction and
 * applying an AsyncFunction to a future's value.
 */
package app.tasks

import app.net.RequestEngine
import app.net.SuspendAction
import com.google.common.util.concurrent.Futures
import com.google.common.util.concurrent.SettableFuture
import org.junit.Assert.assertEquals
import org.junit.Test

class TaskDispatcherTest {
    @Test
    fun redirectIsResolvedAgainstTheCurrentUrl() {
        val request = SuspendAction("https://host/a/b", RequestEngine())
        // The request must be in state 2 before the redirect step; afterwards the state is 3.
        request.state.set(2)
        TaskDispatcher(request, "c", app.net.RedirectCheck { true }, 11).run()
        assertEquals("https://host/a/c", request.pendingRedirectUrl)
        assertEquals(listOf("https://host/a/c"), request.urlChain)
        assertEquals(3, request.state.get())
    }

    @Test
    fun asyncTransformSetsTheOutputFromTheFunction() {
        val output = SettableFuture.create<Any?>()
        // The input future already holds 2. The function's future of 2 * 3 is passed into output,
        // giving 6.
        TaskDispatcher(Futures.immediateFuture(2), output, com.google.common.util.concurrent.AsyncFunction<Any?, Any?> {
            Futures.immediateFuture((it as Int) * 3)
        }, 5).run()
        assertEquals(6, output.get())
    }
}
