package app.icons

import app.model.LoadMode

/** How media loads, and the icon files by content id. */
object Icons {
    /** How media loads when the configuration does not say. */
    @JvmField
    val loadMode = LoadMode.FullLoad

    @JvmField
    val icons = HashMap<String, Any?>()
}
