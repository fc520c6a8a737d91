package executor

import java.util.concurrent.Executors

/** Runs tasks off the calling thread, one after another. */
object TaskExecutor {
    private val executor = Executors.newSingleThreadExecutor()

    @JvmStatic
    fun execute(task: Runnable) = executor.execute(task)
}
