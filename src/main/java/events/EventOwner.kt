package events

import eventmodel.EventType

/** Delivers events to its listeners. */
open class EventOwner {
    fun interface Listener {
        fun onEvent(type: EventType, args: Array<out Any?>)
    }

    /** Hands [type] and [args] to each of [listeners] in order. */
    open fun deliverEvent(listeners: List<*>, type: EventType, vararg args: Any?) {
        for (listener in listeners) {
            (listener as Listener).onEvent(type, args)
        }
    }

    companion object {
        @JvmStatic
        fun notifyListeners(owner: EventOwner, listeners: List<*>, type: EventType, vararg args: Any?) {
            owner.deliverEvent(listeners, type, *args)
        }
    }
}
