package text

/** Joins values with a separator. */
class ListJoiner(private val separator: String) {
    fun join(values: Iterable<*>): String = values.joinToString(separator)
}
