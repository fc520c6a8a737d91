/*
 * Handles one click input: on a click it notifies the sink and passes the click data to the
 * player's process callback, then always completes the sink.
 */
package handlers

import app.ads.PlayerBase
import app.handler.CallbackRouter
import app.util2.ClickInput
import app.util2.Processor
import events.ClickSink
import io.bidmachine.AdProcessCallback

class ClickProcessor(
    val callback: CallbackRouter,
    val sink: ClickSink,
) : Processor<ClickInput> {

    override fun accept(input: ClickInput) {
        if (input.clicked) {
            sink.onClicked()
            ((callback.target as PlayerBase).processCallback as AdProcessCallback).processClicked(input.clickData)
        }
        sink.complete()
    }

}
