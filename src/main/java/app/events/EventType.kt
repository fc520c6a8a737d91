package app.events

/** The event an ad-rendering task runs for, by its [key]. */
class EventType(@JvmField val key: String)

/** An ad-rendering task, by its [key]. */
class TaskType(@JvmField val key: String)
