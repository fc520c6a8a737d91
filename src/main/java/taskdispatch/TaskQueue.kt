/*
 * Keeps the pending tasks of a parallelism-limited dispatcher in a lock-free queue and passes
 * dispatch checks and dispatches to the underlying CoroutineDispatcher with an empty context; the
 * running-worker count is changed atomically through the companion's field updater.
 */
package taskdispatch

import kotlinx.coroutines.CoroutineDispatcher
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater
import kotlin.coroutines.EmptyCoroutineContext

/** The tasks of a parallelism-limited dispatcher on [dispatcher]. */
class TaskQueue(@JvmField val dispatcher: CoroutineDispatcher) {
    private val tasks = ConcurrentLinkedQueue<Runnable>()
    @JvmField val workerLock = Any()
    /**
     * Must stay a volatile Int named workers, because the field updater finds it by that name
     * through reflection.
     */
    @Volatile @JvmField var workers = 0

    fun add(task: Runnable) = tasks.add(task)

    /**
     * Null when the queue is empty.
     */
    fun poll(): Runnable? = tasks.poll()

    companion object {
        @JvmField
        val runningWorkers: AtomicIntegerFieldUpdater<TaskQueue> = AtomicIntegerFieldUpdater.newUpdater(TaskQueue::class.java, "workers")
    }
}

object QueueScheduler {
    @JvmStatic
    fun isDispatchNeeded(dispatcher: CoroutineDispatcher, queue: TaskQueue): Boolean = dispatcher.isDispatchNeeded(EmptyCoroutineContext)

    @JvmStatic
    fun dispatch(dispatcher: CoroutineDispatcher, queue: TaskQueue, worker: Runnable) = dispatcher.dispatch(EmptyCoroutineContext, worker)
}
