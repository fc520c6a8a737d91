package app.icons

/** The icon files by content id, and how they are loaded. */
object Icons {
    @JvmField
    var loadMode = 0

    @JvmField
    val icons = HashMap<String, Any?>()
}
