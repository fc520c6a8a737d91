package app.icons

/** One pending start of [element]: fires at [fireTime] (wall clock, ms), [delay] ms after it was scheduled. */
class ScheduledTask(@JvmField val element: ScheduledElement) : Task {
    @JvmField
    var delay: Long = 0

    @JvmField
    var fireTime: Long = 0

    /** Triggers the element unless the task was dropped by a reset. */
    override fun run() {
        if (element.scheduledTasks.remove(this)) element.trigger()
    }
}
