// Stand-in for an SDK banner task holder (eg.TaskHolder, shrunk package): its service holder, fetcher,
// metadata and event sink (drops the events sent).
package eg

class TaskHolder(val serviceHolder: ServiceHolder)

class ServiceHolder(val fetcher: Fetcher)

class Fetcher {
    var metadata: vf.Metadata? = null
    val events = EventSink()
}

class EventSink {
    fun sendEvent(id: Int, event: Any?) {}
}
