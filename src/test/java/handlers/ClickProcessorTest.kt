/*
 * Checks that a ClickProcessor handed a click input passes the click through a CallbackRouter and
 * PlayerBase to the AdProcessCallback, and tells its ClickSink about the click and then about
 * completion.
 */
package handlers

import app.ads.PlayerBase
import app.handler.CallbackRouter
import app.util2.ClickData
import app.util2.ClickInput
import events.ClickSink
import io.bidmachine.AdProcessCallback
import org.junit.Assert.assertEquals
import org.junit.Test

class ClickProcessorTest {
    @Test
    fun clickReachesTheProcessCallbackThenCompletes() {
        val process = AdProcessCallback()
        val heard = ArrayList<String>()
        val sink = object : ClickSink {
            override fun onClicked() { heard += "clicked" }
            override fun complete() { heard += "complete" }
        }
        ClickProcessor(CallbackRouter(PlayerBase(process)), sink).accept(ClickInput(true, ClickData(1f, 2f)))
        assertEquals(listOf("clicked"), process.events)
        // The sink must hear clicked before complete, in that order.
        assertEquals(listOf("clicked", "complete"), heard)
    }
}
