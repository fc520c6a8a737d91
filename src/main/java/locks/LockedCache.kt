package locks

import diskcache.WriteLock
import pools.LockPool

/** The write lock of each file name in use, handed back to [pool] when its last holder releases it. */
class LockedCache {
    @JvmField
    val entries = HashMap<String, WriteLock>()

    @JvmField
    val pool = LockPool()

    fun release(name: String) {
        val lock = synchronized(this) {
            val entry = checkNotNull(entries[name]) { "Releasing a lock that was never taken: $name" }
            entry.holders--
            if (entry.holders == 0) {
                entries.remove(name)
                pool.offer(entry)
            }
            entry
        }
        lock.lock.unlock()
    }
}
