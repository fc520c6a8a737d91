package threads

import app.util.MultiTypeHolder
import cache.ResourceRef
import java.lang.ref.ReferenceQueue
import java.util.concurrent.ThreadFactory

/** Makes daemon threads (kind 1: the active-resources cleaner). */
class DaemonThreadFactory(private val kind: Int) : ThreadFactory {
    override fun newThread(r: Runnable) = Thread(r, "active-resources").apply { isDaemon = true }
}

/** Kind 19: hands each cleared reference of the holder's queue (third) to its onReleased, until interrupted. */
class HolderTask(private val holder: MultiTypeHolder, private val kind: Int) : Runnable {
    override fun run() {
        val queue = holder.third as ReferenceQueue<*>
        try {
            while (true) holder.onReleased(queue.remove() as ResourceRef)
        } catch (e: InterruptedException) {
            Thread.currentThread().interrupt()
        }
    }
}
