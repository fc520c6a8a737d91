package app.event.metadata

import java.util.BitSet

/** A set of small non-negative ints. */
class IntSet(capacity: Int) {
    private val bits = BitSet(capacity)

    fun add(value: Int) = bits.set(value)
}
