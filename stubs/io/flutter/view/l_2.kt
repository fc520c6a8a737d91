// Stand-in for the Flutter engine's shrunk accessibility bridge type (io.flutter.view.l_2): its root view (a),
// send an event of a type for a node (h), obtain an event (e), send an event (i); sent events are kept in `sent`.
package io.flutter.view

import android.view.View
import android.view.accessibility.AccessibilityEvent

open class l_2 {
    @JvmField
    var a: View? = null

    @JvmField
    val sent = mutableListOf<AccessibilityEvent>()

    open fun h(virtualViewId: Int, eventType: Int) {
        i(e(virtualViewId, eventType))
    }

    open fun e(virtualViewId: Int, eventType: Int): AccessibilityEvent =
        AccessibilityEvent(eventType).apply { setSource(a, virtualViewId) }

    open fun i(event: AccessibilityEvent) {
        sent.add(event)
        val view = a ?: return
        view.parent?.requestSendAccessibilityEvent(view, event)
    }
}
