package tasks

/** Runs the background tasks of the connection pools. */
class TaskScheduler {
    companion object {
        @JvmField
        val DEFAULT = TaskScheduler()
    }
}
