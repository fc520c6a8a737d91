package common

/** Where an ad process reports its events. */
fun interface EventSink {
    fun accept(event: Any)
}

object EventLog {
    @JvmStatic
    fun post(sink: EventSink?, event: Any) {
        sink?.accept(event)
    }
}

/** Who tracks an ad's visibility. */
enum class VisibilitySource { BidMachine, Network }
