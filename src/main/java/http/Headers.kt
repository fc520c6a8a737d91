package http

/** HTTP header fields in order, as name/value pairs. */
class Headers(private vararg val namesAndValues: String) {
    val size get() = namesAndValues.size / 2

    fun name(index: Int) = namesAndValues[index * 2]

    fun value(index: Int) = namesAndValues[index * 2 + 1]
}
