package scheduling

import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/** A task that runs in a coroutine context when a scheduler gives it one; flagged [cancelled], it is skipped. */
abstract class SuspendTask : Runnable {
    val cancelled = AtomicBoolean(false)

    abstract fun execute(context: CoroutineContext)

    override fun run() = execute(EmptyCoroutineContext)
}
