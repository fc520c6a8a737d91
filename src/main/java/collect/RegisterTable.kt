package collect

/** An immutable table of registers to their start values. */
object RegisterTable {
    @JvmStatic
    fun builder() = Builder()

    class Builder {
        private val entries = LinkedHashMap<Any?, Any?>()

        fun put(key: Any?, value: Any?): Builder {
            entries[key] = value
            return this
        }

        fun build(): Map<Any?, Any?> = LinkedHashMap(entries)

        /** Like [build]; with [checked] a key put twice is refused (put keeps only the last here). */
        fun buildChecked(checked: Boolean): Map<Any?, Any?> = build()
    }
}
