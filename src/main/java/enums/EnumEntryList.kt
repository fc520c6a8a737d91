package enums

/** The entries of an enum as a list. */
class EnumEntryList(private val entries: Array<Enum<*>>) : AbstractList<Enum<*>>() {
    override val size: Int get() = entries.size

    override fun get(index: Int) = entries[index]
}
