package app.common

import android.os.Handler
import android.os.Looper

/** Runs the ad engine's tasks on the main thread, in posting order. */
object TaskRunner {
    private val handler by lazy { Handler(Looper.getMainLooper()) }

    @JvmStatic
    fun post(task: Runnable) {
        handler.post(task)
    }

    @JvmStatic
    fun submit(task: Runnable) = post(task)

    @JvmStatic
    fun postDelayed(task: Runnable, delayMillis: Long) {
        handler.postDelayed(task, delayMillis)
    }
}
