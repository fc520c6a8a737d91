package app.settings

import java.util.concurrent.ConcurrentLinkedQueue

/** Settings messages sent and not yet confirmed. */
class ConfigurationQueue {
    @JvmField
    val queue = ConcurrentLinkedQueue<Any?>()
}
