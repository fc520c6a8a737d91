package async

/** A suspended caller, resumed once with its result. */
fun interface Resumable {
    fun resumeWith(result: Any?)
}
