package app.icons

/** An element that can play again from its start. */
interface Repeatable {
    fun repeat()
}
