package app.tasks

/** Takes a value when a task is done with it. */
interface TaskConsumer {
    fun accept(value: Any?)
}
