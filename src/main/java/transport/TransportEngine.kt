package transport

import scheduling.TaskScheduler
import scheduling.WorkScheduler
import startup.StartupTask
import support.TaggedObject
import support.TaggedValue

/** The transport runtime's parts: its two clocks, the scheduler, the work scheduler and its start-up step. */
class TransportEngine(
    @JvmField val eventClock: TaggedValue,
    @JvmField val uptimeClock: TaggedObject,
    @JvmField val scheduler: TaskScheduler,
    @JvmField val workScheduler: WorkScheduler,
    @JvmField val initializer: StartupTask,
)
