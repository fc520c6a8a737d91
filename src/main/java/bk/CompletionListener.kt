package bk

/** Told when a piece of work completes. */
interface CompletionListener {
    fun onCallback(event: CompletionEvent?)
}
