package app.state

/** The state groups of a phase, added to under [lock]. */
class StateGroups {
    @JvmField
    val lock = Any()
    val groups = LinkedHashSet<String>()

    fun add(group: String) {
        groups.add(group)
    }
}
