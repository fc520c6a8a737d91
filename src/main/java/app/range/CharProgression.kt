package app.range

/** The characters from [first] to [last] in steps of one. */
open class CharProgression(start: Char, endInclusive: Char) : Iterable<Char> {
    val first: Char = start
    val last: Char = endInclusive
    val step: Int = 1

    open fun isEmpty(): Boolean = first > last

    override fun iterator(): Iterator<Char> = CharProgressionIterator(first, last, step)
}
