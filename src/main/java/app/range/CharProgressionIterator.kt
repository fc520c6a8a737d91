/*
 * Yields chars from start toward end by step and keeps a flag, so that end itself is returned
 * before exhaustion; a step pointing away from end makes the iterator empty at once.
 */
package app.range

class CharProgressionIterator(start: Char, end: Char, step: Int) : Iterator<Char> {

    private var hasNext: Boolean = if (step > 0) start.compareTo(end) <= 0 else start.compareTo(end) >= 0
    private val step: Int = step
    private var next: Int = if (hasNext) start.code else end.code

    override fun hasNext(): Boolean = hasNext

    override fun next(): Char {
        val current = next
        // Stops only on reaching last exactly. For example, 'a' to 'e' with step 2 yields a, c, e,
        // and an empty iterator throws on its first next().
        if (current == last.code) {
            if (!hasNext) {
                throw NoSuchElementException()
            }
            hasNext = false
        } else {
            next = current + step
        }
        return current.toChar()
    }

    private val last: Char = end
}
