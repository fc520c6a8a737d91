package adresult

/** Gets the outcome of an ad load. */
fun interface AdResultListener {
    fun onResult(result: Result<Any?>)
}
