package app.plugins

import app.versions.ConfigAdapter

/** A host of plugins; [slot] calls back into the plugin registered last. */
open class PluginHost {
    @JvmField
    var slot: ConfigAdapter? = null
}
