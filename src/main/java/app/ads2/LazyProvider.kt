package app.ads2

/** A provider of a value made on first use (the SDK graph's lazy and provider handles). */
fun interface LazyProvider {
    fun get(): Any?
}
