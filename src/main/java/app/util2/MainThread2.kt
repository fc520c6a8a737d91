/*
 * Runs tasks on the Android main thread through one shared executor backed by a main-looper
 * Handler.
 */
package app.util2

import android.os.Handler
import android.os.Looper
import cydarel.HandlerExecutor

public object MainThread2 {
    @JvmField
    val executor = HandlerExecutor(Handler(Looper.getMainLooper()))

    @JvmStatic
    fun post(task: Runnable) {
        executor.execute(task)
    }

    /**
     * A null callback is ignored; otherwise the result is delivered later on the main thread.
     */
    fun postResult(result: Any?, callback: ResultCallback?) {
        if (callback == null) return
        post(Runnable { callback.execute(result) })
    }
}
