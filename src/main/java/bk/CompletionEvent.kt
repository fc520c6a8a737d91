package bk

/** The completion a [CompletionListener] is told of. */
class CompletionEvent
