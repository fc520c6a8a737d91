package app.plugins

import app.bridge.CallbackSlot

/** A host of plugins; [slot] calls back into the plugin registered last. */
open class PluginHost {
    @JvmField
    var slot: CallbackSlot? = null
}
