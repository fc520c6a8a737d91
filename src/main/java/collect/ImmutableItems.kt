package collect

/** An unmodifiable list of items. */
class ItemCollection(@JvmField val items: List<Any?>)

/** Collects items into an [ItemCollection]. */
class ImmutableItemsBuilder {
    private val items = ArrayList<Any?>()

    fun add(item: Any?): ImmutableItemsBuilder = apply { items.add(item) }

    fun build() = ItemCollection(items.toList())
}

object ImmutableItems {
    @JvmStatic
    fun builder() = ImmutableItemsBuilder()
}
