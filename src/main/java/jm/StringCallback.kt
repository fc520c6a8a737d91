package jm

/** Receives a string result. */
fun interface StringCallback {
    fun invoke(result: String?)
}
