package futuretracking

import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Future

/** The futures of the tasks still scheduled, by task. */
class Tracker {
    @JvmField val futures = ConcurrentHashMap<Runnable, Future<*>>()
}
