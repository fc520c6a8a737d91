package adcore

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

/** A task on a job chosen by [kind]: 22 cancels it. [completion] is the shrunk form's continuation slot. */
class JobTask(val target: Any?, completion: Any?, val kind: Int) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        when (kind) {
            22 -> (target as Job).cancel()
        }
        return Unit
    }
}
