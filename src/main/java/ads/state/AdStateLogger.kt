/*
 * Traces every state event to the owning state's logger.
 */
package ads.state

import tracing.trace

class AdStateLogger(
    val adState: AdState,
) : AdStateListener {

    override fun onStateEvent(source: AdState, event: AdStateEvent) {
        trace(adState.log, false, "Event: $event")
    }
}
