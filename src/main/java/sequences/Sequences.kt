/*
 * Holds a wrapper for a sequence that can be iterated only once and static forwards to the
 * standard library's map, filter and toList.
 */
package sequences

/** A sequence that may be iterated only once. */
class OnceSequence<T>(sequence: Sequence<T>) : Sequence<T> by sequence.constrainOnce()

/**
 * map and filter stay lazy; only toList walks the sequence.
 */
object SequenceOps {
    @JvmStatic
    fun map(sequence: Sequence<Any?>, transform: (Any?) -> Any?): Sequence<Any?> = sequence.map(transform)

    @JvmStatic
    fun filter(sequence: Sequence<Any?>, predicate: (Any?) -> Boolean): Sequence<Any?> = sequence.filter(predicate)

    @JvmStatic
    fun toList(sequence: Sequence<Any?>): List<Any?> = sequence.toList()
}
