package app.ads

import app.icons.ConsentCallback
import app.icons.IconController

/** An ad session: its listeners, extra listeners and callbacks, its log tag and its controller. */
class AdSession(@JvmField val state: String, private val controller: IconController) {
    @JvmField val listeners = ArrayList<Any?>()
    @JvmField val extraListeners = ArrayList<Any?>()
    @JvmField val callbacks = ArrayList<ConsentCallback?>()

    fun controller(): IconController = controller
}
