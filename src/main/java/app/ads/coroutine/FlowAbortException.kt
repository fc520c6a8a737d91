package app.ads.coroutine

import java.util.concurrent.CancellationException

/** Ends a flow collection from inside; [owner] is the collector that raised it. */
class FlowAbortException(val owner: Any) : CancellationException("Flow was aborted, no more elements needed")
