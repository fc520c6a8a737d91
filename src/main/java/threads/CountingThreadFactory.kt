package threads

import java.util.concurrent.ThreadFactory

/** Names each thread it makes with a running number. */
class CountingThreadFactory : ThreadFactory {
    @JvmField
    var count = 0

    override fun newThread(task: Runnable): Thread = Thread(task, "flutter-worker-" + count++)
}
