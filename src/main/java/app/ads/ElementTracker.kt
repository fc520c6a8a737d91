package app.ads

import app.elements.AdElement

/** The elements of a phase still being loaded or shown. */
class ElementTracker {
    val elements: MutableSet<AdElement> = LinkedHashSet()

    fun track(element: AdElement) {
        elements.add(element)
    }

    fun release(element: AdElement) {
        elements.remove(element)
    }
}
