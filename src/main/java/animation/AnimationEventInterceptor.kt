package animation

import core.AdEventType
import java.util.concurrent.ConcurrentHashMap

/** Holds back ad events while the active view or the event's view is animating. */
class AnimationEventInterceptor(
    val registry: Registry = Registry(),
    val activeViewIdProvider: () -> Any? = { -1 }
) {
    /** Animation states by view id. */
    class Registry {
        val states = ConcurrentHashMap<Int, AnimationState>()
    }

    companion object {
        /** The event types that wait for animations. */
        @JvmField
        val interceptedEventTypes: Set<AdEventType> = setOf(AdEventType.CLICK)
    }
}
