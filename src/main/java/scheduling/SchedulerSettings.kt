package scheduling

import priority.Priority

/** What an upload of one priority needs from the device. */
enum class ConfigFlag { NETWORK_UNMETERED, DEVICE_IDLE, DEVICE_CHARGING }

/** One priority's settings: the base delay, the longest delay allowed and the device flags. */
class ConfigEntry(@JvmField val delta: Long, @JvmField val maxAllowedDelay: Long, @JvmField val flags: Set<ConfigFlag>)

/** Upload settings per priority. */
class SchedulerSettings(@JvmField val configs: Map<Priority, ConfigEntry>, private val clock: () -> Long = System::currentTimeMillis) {
    /**
     * The wait before the next attempt: the entry's delta tripled for each attempt after the first,
     * at least until the backend's next allowed call, at most the entry's longest delay.
     */
    fun getScheduleDelay(priority: Priority, minTimestamp: Long, attemptNumber: Int): Long {
        val entry = configs.getValue(priority)
        var backoff = entry.delta
        repeat(maxOf(attemptNumber - 1, 0)) { backoff *= 3 }
        return minOf(maxOf(backoff, minTimestamp - clock()), entry.maxAllowedDelay)
    }
}

/** Schedules upload work. */
fun interface WorkScheduler {
    fun schedule(context: transport.TransportTargetImpl, attemptNumber: Int, force: Boolean)
}
