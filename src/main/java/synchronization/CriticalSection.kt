package synchronization

/** Work run while the store is held. */
fun interface CriticalSection {
    fun execute(): Any?
}
