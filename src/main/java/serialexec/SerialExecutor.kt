package serialexec

import com.google.common.util.concurrent.DispatchRunnable
import java.util.ArrayDeque
import java.util.concurrent.Executor
import java.util.logging.Logger

/** A worker's state. */
enum class WorkerState { IDLE, QUEUING, QUEUED, RUNNING }

/** Runs the tasks given to it one at a time, in order, through a worker on [executor]. */
class SerialExecutor(@JvmField val executor: Executor) : Executor {
    @JvmField val queue = ArrayDeque<Runnable>()
    @JvmField var state = WorkerState.IDLE
    @JvmField var runCount = 0L

    override fun execute(task: Runnable) {
        synchronized(queue) {
            queue.add(task)
            if (state != WorkerState.IDLE) return
            state = WorkerState.QUEUED
        }
        executor.execute(DispatchRunnable(this, 23))
    }

    companion object {
        @JvmField val logger: Logger = Logger.getLogger(SerialExecutor::class.java.name)
    }
}
