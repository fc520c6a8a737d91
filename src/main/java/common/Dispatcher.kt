package common

import android.content.Context
import android.os.Handler
import android.os.Looper
import io.bidmachine.Executable

/** Runs SDK work later on the main thread. */
object Dispatcher {
    @JvmField
    val handler = Handler(Looper.getMainLooper())

    /** Runs [task] with [context] after the caller returns; without a context there is nothing to run it with. */
    @JvmStatic
    fun post(context: Context?, task: Executable<Any>) {
        if (context != null) handler.post { task.execute(context) }
    }

    @JvmStatic
    fun execute(task: Runnable) {
        handler.post(task)
    }
}
