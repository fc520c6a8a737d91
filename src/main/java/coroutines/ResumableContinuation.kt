package coroutines

/** A continuation resumed with a result value (success or failure wrapper). */
fun interface ResumableContinuation {
    fun resumeWith(result: Any?)
}
