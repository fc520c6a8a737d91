package results

/** A reply still owed to the Dart side. */
fun interface PendingResult {
    fun success(value: Any?)
}
