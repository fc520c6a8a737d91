package app.icons

import app.config.ElementParams

/**
 * An element that starts when one of its [scheduledTasks] fires. [reset] drops the pending tasks,
 * so tasks already posted do nothing when they run.
 */
abstract class ScheduledElement(@JvmField val params: ElementParams) : Schedule, Startable {
    @JvmField
    val scheduledTasks: MutableList<ScheduledTask> = mutableListOf()

    /** Starts the element now. */
    fun trigger() {
        onStart()
    }

    fun reset() {
        scheduledTasks.clear()
    }

    abstract fun onDismissed()

    abstract fun getTag(): String?

    abstract fun dispatchMute(volume: Int?)

    abstract fun dispatchUnMute(volume: Int?)
}
