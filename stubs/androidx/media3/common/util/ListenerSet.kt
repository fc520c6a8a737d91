// Stand-in for media3's ListenerSet events (not on Maven Central).
package androidx.media3.common.util

class ListenerSet {
    fun interface Event<T> {
        fun invoke(listener: T)
    }

    fun interface IterationFinishedEvent<T> {
        fun invoke(listener: T, flags: androidx.media3.common.FlagSet)
    }
}
