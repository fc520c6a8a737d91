/*
 * Runs each scheduled Runnable in its own coroutine in scope, keyed by task in delayedTasks;
 * runDelayedTask removes the entry when its run ends, and cancel removes and cancels it earlier.
 */
package tasks

import java.util.concurrent.ConcurrentHashMap

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import scheduling.TaskScheduler

/**
 * Executes delayed tasks using the provided [CoroutineContext].
 */
open class ScheduledTaskExecutor(
    val scope: CoroutineScope,
) : TaskScheduler() {
    val delayedTasks = ConcurrentHashMap<Runnable, Job>()

    constructor(coroutineContext: CoroutineContext) : this(CoroutineScope(coroutineContext))

    final override fun cancel(task: Runnable) {
        delayedTasks.remove(task)?.cancel(null)
    }

    final override fun schedule(delayMillis: Long, task: Runnable) {
        val newTask = scope.launch(start = CoroutineStart.LAZY) {
            runDelayedTask(delayMillis, task, this@ScheduledTaskExecutor)
        }
        // Rescheduling a task cancels its pending job; starting only after the put keeps removal
        // from preceding insertion.
        delayedTasks.put(task, newTask)?.cancel(null)
        newTask.start()
    }
}
