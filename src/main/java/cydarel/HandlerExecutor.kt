package cydarel

import android.os.Handler
import java.util.concurrent.Executor
import java.util.concurrent.RejectedExecutionException

/** Runs tasks on the handler's looper, in posting order. */
class HandlerExecutor(handler: Handler) : HandlerDispatcher(handler), Executor {
    override fun execute(command: Runnable) {
        if (!handler.post(command)) throw RejectedExecutionException("$handler is shutting down")
    }
}
