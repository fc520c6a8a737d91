package app.platform

/** The platform data entries, filled at init. */
object PlatformData {
    @JvmField
    val entries: MutableList<Any?> = ArrayList()
}
