package scheduling

/** Runs Runnables after a delay; a scheduled Runnable can be cancelled until it has run. */
abstract class TaskScheduler {
    abstract fun schedule(delayMillis: Long, task: Runnable)

    abstract fun cancel(task: Runnable)
}
