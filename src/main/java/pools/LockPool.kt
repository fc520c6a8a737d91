package pools

import diskcache.WriteLock
import java.util.ArrayDeque

/** Released write locks kept for reuse, up to 10. */
class LockPool {
    @JvmField
    val queue = ArrayDeque<WriteLock>()

    fun offer(lock: WriteLock) = synchronized(queue) {
        if (queue.size < 10) queue.offer(lock)
    }
}
