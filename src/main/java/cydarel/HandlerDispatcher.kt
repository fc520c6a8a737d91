/*
 * Runs and cancels tasks through an Android Handler, choosing between a delayed post, running the
 * task inline and a plain post.
 */
package cydarel

import android.os.Handler
import android.os.Looper
import scheduling.TaskScheduler as TaskDispatcher

open class HandlerDispatcher(val handler: Handler) : TaskDispatcher() {
    final override fun cancel(task: Runnable) {
        handler.removeCallbacks(task)
    }

    final override fun schedule(delay: Long, task: Runnable) {
        if (delay > 0) {
            handler.postDelayed(task, delay)
        } else if (Looper.myLooper() == handler.looper) {
            task.run()
        } else {
            handler.post(task)
        }
    }
}
