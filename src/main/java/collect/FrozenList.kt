package collect

/** Read-only lists, built once (Guava's ImmutableList; also named ImmutableSeq). */
object FrozenList {
    @JvmStatic
    fun <T> of(element: T): List<T> = listOf(element)

    @JvmStatic
    fun <T> builder() = Builder(4)

    class Builder(size: Int) {
        private val items = ArrayList<Any?>(size)

        fun addAll(values: Iterable<Any?>) = apply { items.addAll(values) }

        fun build(): List<Any?> = items.toList()
    }

    @JvmStatic
    fun builderWithSize(size: Int) = Builder(size)

    @JvmStatic
    fun copyOf(values: Collection<Any?>): List<Any?> = values.toList()

    @JvmStatic
    fun ofArray(values: Array<*>): List<Any?> = values.toList()
}

object ListTransforms {
    @JvmStatic
    fun transform(values: List<Any?>, function: (Any?) -> Any?): List<Any?> = values.map(function)
}
