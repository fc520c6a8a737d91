/*
 * Callback that notifies a passed list through EventOwner.notifyListeners, or, when given null,
 * sends the captured listeners to owner.deliverEvent with the stored type and args.
 */
package eventing

import eventmodel.EventType
import events.EventOwner

class EventInvoker(val owner: EventOwner, val eventType: EventType, val listeners: ArrayList<*>, vararg val args: Any?) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        (p1 as List<*>?)?.let {
            EventOwner.notifyListeners(owner, it, eventType, *args)
        } ?: owner.deliverEvent(listeners, eventType, *args)
    }
}
