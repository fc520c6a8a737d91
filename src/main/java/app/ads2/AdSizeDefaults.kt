package app.ads2

/** Factories of the SDK graph for a value that is absent. */
object AdSizeDefaults {
    @JvmField
    val EMPTY = LazyProvider { null }
}
