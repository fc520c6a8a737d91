package collect

/** A read-only list as [ListBuilder] builds it. */
typealias FixedList = List<*>

/** Collects values into a read-only list. */
class ListBuilder(capacity: Int) {
    private val items = ArrayList<Any?>(capacity)

    fun addAll(values: Iterable<*>) = apply { items.addAll(values) }

    fun build(): List<Any?> = items.toList()
}
