/*
 * A closed char range built on CharProgression, where every empty range equals every other and
 * hashes to -1; EMPTY is the shared empty instance.
 */
package app.range

class CharRange(start: Char, endInclusive: Char) : CharProgression(start, endInclusive), ClosedRange<Char> {

    companion object {
        val EMPTY: CharRange = CharRange('\u0001', '\u0000')
    }

    override fun equals(other: Any?): Boolean {
        if (other is CharRange) {
            return isEmpty() && other.isEmpty() ||
                first == other.first && last == other.last
        }
        return false
    }

    override fun hashCode(): Int {
        if (isEmpty()) return -1
        // For example, 'a'..'c' hashes to 97 * 31 + 99 = 3106, while all empty ranges share -1 so
        // that equal ranges hash alike.
        return first.code * 31 + last.code
    }

    override fun isEmpty(): Boolean {
        return first.compareTo(last) > 0
    }

    override fun toString() = "${first}..${last}"

    override val endInclusive: Char get() = last

    override val start: Char get() = first
}
