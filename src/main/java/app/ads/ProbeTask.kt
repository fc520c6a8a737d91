package app.ads

/** An ad phase: its listeners, its completion handler and whether it was destroyed. */
open class ProbeTask {
    @JvmField var listener: Any? = null
    @JvmField var secondListener: Any? = null
    @JvmField var completionHandler: Any? = null
    @JvmField var destroyed = false

    fun setListeners(listener: Any?, secondListener: Any?) {
        this.listener = listener
        this.secondListener = secondListener
    }

    open fun destroy() {
        destroyed = true
    }
}
