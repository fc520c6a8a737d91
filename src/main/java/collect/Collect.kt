package collect

/** Argument checks of the collection builders. */
object CollectPreconditions {
    @JvmStatic
    fun checkNonnegative(value: Int, name: String): Int {
        require(value >= 0) { "$name cannot be negative but was: $value" }
        return value
    }

    @JvmStatic
    fun checkEntryNotNull(key: Any?, value: Any?) {
        if (key == null) throw NullPointerException("null key in entry: null=$value")
        if (value == null) throw NullPointerException("null value in entry: $key=null")
    }
}

/** Collects values one by one. */
interface CollectionBuilder<T> {
    fun add(item: T): CollectionBuilder<T>
}

/** Collects distinct values in the order first added. */
class SetBuilder<T>(expectedSize: Int) : CollectionBuilder<T> {
    /** The hash table the set's values go in; sized by [SuspendAction.chooseTableSize]. */
    @JvmField var contents: Array<Any?>? = null
    @JvmField val items = LinkedHashSet<T>(expectedSize)

    override fun add(item: T): SetBuilder<T> {
        items.add(item)
        return this
    }
}

object SuspendAction {
    /** The power of two table size that keeps [setSize] entries at most about 70% full. */
    @JvmStatic
    fun chooseTableSize(setSize: Int): Int {
        if (setSize < 0x2CCCCCCC) {
            var tableSize = Integer.highestOneBit(maxOf(setSize - 1, 1)) shl 1
            while (tableSize * 0.7 < setSize) tableSize = tableSize shl 1
            return tableSize
        }
        return 1 shl 30
    }
}

/** A map keeping its entries in insertion order. */
class CompactMap<K, V> : LinkedHashMap<K, V>() {
    companion object {
        @JvmStatic
        fun <K, V> create(): CompactMap<K, V> = CompactMap()
    }
}
