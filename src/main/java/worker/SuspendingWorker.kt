package worker

import com.google.common.util.concurrent.AbstractFuture
import java.util.concurrent.Executor
import java.util.concurrent.RejectedExecutionException

/** Runs listener tasks on [executor]; when it refuses one, [future] is cancelled and the refusal rethrown. */
class SuspendingWorker(private val executor: Executor, private val future: AbstractFuture<*>, private val kind: Int) : Executor {
    override fun execute(command: Runnable) {
        try {
            executor.execute(command)
        } catch (e: RejectedExecutionException) {
            future.cancel(false)
            throw e
        }
    }
}
