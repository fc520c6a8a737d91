package app.ads2

/** Adds its signals to a request's parameters. */
fun interface SignalSource {
    fun collect(params: MutableMap<Any?, Any?>)
}
