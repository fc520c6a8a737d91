package scheduling

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/** The dispatcher for blocking work (image encoding, I/O). */
object SchedulerHolder {
    @JvmStatic
    val instance: CoroutineDispatcher
        get() = Dispatchers.IO
}
