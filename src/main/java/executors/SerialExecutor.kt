package executors

import java.util.ArrayDeque
import java.util.concurrent.Executor

/** Runs its tasks one at a time, in order, on [backing]; a queued task can be [remove]d. */
class SerialExecutor(private val backing: Executor) : Executor {
    private val tasks = ArrayDeque<Runnable>()
    private var active: Runnable? = null

    @Synchronized
    override fun execute(command: Runnable) {
        tasks.add(command)
        if (active == null) next()
    }

    @Synchronized
    fun remove(task: Runnable): Boolean = tasks.remove(task)

    @Synchronized
    private fun next() {
        val task = tasks.poll() ?: run { active = null; return }
        active = task
        backing.execute {
            try {
                task.run()
            } finally {
                next()
            }
        }
    }
}
