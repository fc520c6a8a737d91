package app.event.metadata

import ads_mobile_sdk.st3
import runtime.StackException

/** Appends an index to a joined text. */
interface IndexAppender {
    fun append(callback: ConsentCallback, index: Int)
}

/** A consent callback, by the index it is joined under. */
open class ConsentCallback

/** The operand stack of the bytecode machine; [slots] holds the pushed values bottom first. */
class OperandStack(initialCapacity: Int) {
    @JvmField
    val slots = ArrayList<st3>(initialCapacity)

    val depth: Int get() = slots.size

    fun push(value: st3) {
        slots.add(value)
    }

    fun pop(): st3 {
        if (slots.isEmpty()) throw StackException("empty stack")
        return slots.removeAt(slots.size - 1)
    }

    /** The slot a register id names: id 0 is the top. */
    fun indexOf(id: Long): Int {
        val index = slots.size - 1 - id
        if (index < 0 || index >= slots.size) throw StackException("no slot $id")
        return index.toInt()
    }
}
