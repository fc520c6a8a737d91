package tracking

/** Items with changes not yet applied upstream, and the handler that applies them. */
class ChangeTracker(@JvmField val handler: Any?) {
    @JvmField val pending: MutableSet<Any?> = HashSet()
}
