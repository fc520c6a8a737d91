package app.icons

import app.model.LoadMode

/** The icon files by content id, and how media is loaded when the configuration does not say. */
object Icons {
    @JvmField
    var loadMode = LoadMode.FullLoad

    @JvmField
    val icons = HashMap<String, Any?>()
}
