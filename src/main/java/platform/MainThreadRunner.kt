package platform

import android.os.Handler
import android.os.Looper

/** Runs work on the main thread: at once when already there, else posted. */
object MainThreadRunner {
    private val handler by lazy { Handler(Looper.getMainLooper()) }

    @JvmStatic
    fun runOnMainThread(task: Runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) task.run() else handler.post(task)
    }
}
