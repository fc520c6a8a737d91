package app.cursor

import android.view.PointerIcon

/** Flutter's cursor names to Android pointer icon types. */
class CursorMap(initialCapacity: Int) : HashMap<String, Int>(initialCapacity)

/** A view whose pointer icon can be set. */
interface PointerIconTarget {
    fun setPointerIcon(icon: PointerIcon?)
}
