// Stand-in for an SDK's task queue (qb, shrunk package): pending and completed tasks, results by key,
// and the dispatch of a task's result (here nothing).
package qb

class TaskQueue {
    val pending = HashSet<PendingTask>()
    val completed = HashSet<PendingTask>()
    val tasksByKey = HashMap<Any, PendingTask>()
    fun dispatch(task: PendingTask) {}
}

class PendingTask(val onResult: Runnable) {
    var taskResult: TaskResult? = null
}

class TaskResult(val action: Runnable, val slot: Slot?, private val key: Any?) {
    fun key() = key
}

class Slot(val value: Any?)

interface Stage {
    fun isComplete(): Boolean
}
