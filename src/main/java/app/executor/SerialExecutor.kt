package app.executor

import app.dispatch4.DispatchRunnable
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicBoolean

/** Runs queued tasks on [executor] one per pass (DispatchRunnable opcode 15), never two at once. */
class SerialExecutor(@JvmField val executor: Executor) : Executor {
    @JvmField val tasks = ConcurrentLinkedQueue<Runnable>()
    @JvmField val running = AtomicBoolean(false)

    override fun execute(command: Runnable) {
        tasks.add(command)
        executor.execute(DispatchRunnable(this, 15))
    }
}
