package app.ads.dispatch

import java.util.concurrent.CopyOnWriteArrayList

/** The global notice that a network was added or removed. */
object NetworkChanges {
    val listeners = CopyOnWriteArrayList<() -> Unit>()

    fun notifyChanged() {
        listeners.forEach { it() }
    }
}
