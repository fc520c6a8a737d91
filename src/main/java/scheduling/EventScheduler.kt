package scheduling

/** Stores events and schedules their upload. */
class EventScheduler(@JvmField val eventStore: Any, @JvmField val workScheduler: WorkScheduler)
