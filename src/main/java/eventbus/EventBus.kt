package eventbus

import core.AdEventType

/** Hands ad events to their subscribers; [interceptor] may hold events back. */
class EventBus(val interceptor: Any?) {
    fun interface Subscriber {
        fun onEvent(event: AdEventType, args: Array<out Any?>)
    }

    val subscribers: MutableMap<AdEventType, List<Subscriber>> = HashMap()

    fun dispatch(subscribers: List<*>, event: AdEventType, vararg args: Any?) {
        for (s in subscribers) (s as Subscriber).onEvent(event, args)
    }
}
