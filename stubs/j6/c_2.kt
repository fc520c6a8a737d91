// Stand-in for an MRAID SDK's shrunk event sink (j6.c_2): j records each event with its value.
package j6

import nj.n0_2

open class c_2 {
    @JvmField
    val events = ArrayList<Pair<n0_2, Any?>>()

    open fun j(event: n0_2) = j(event, null)

    open fun j(event: n0_2, value: Any?) {
        events.add(event to value)
    }
}
