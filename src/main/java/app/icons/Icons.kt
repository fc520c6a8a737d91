package app.icons

import app.model.LoadMode

object Icons {
    /** How media loads when the configuration does not say. */
    @JvmField
    val loadMode = LoadMode.FullLoad
}
