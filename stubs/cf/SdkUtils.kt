// Stand-in for BidMachine's core utilities under the shrunk package cf: posting to a handler, running on
// its executor, and logging an error.
package cf

import android.os.Handler
import android.util.Log
import java.util.concurrent.Executors

object Logger {
    @JvmStatic
    fun post(handler: Handler, task: Runnable) {
        handler.post(task)
    }

    @JvmStatic
    fun logError(error: Throwable) {
        Log.e("BidMachine", "error", error)
    }
}

object ExecutorUtil {
    private val executor = Executors.newSingleThreadExecutor()

    @JvmStatic
    fun execute(task: Runnable) = executor.execute(task)
}
