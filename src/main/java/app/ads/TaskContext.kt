/*
 * Gives a phase a coroutine scope whose work runs on the default dispatcher, plus a main
 * dispatcher built from the main-thread executor.
 */
package app.ads

import app.util2.MainThread2
import kotlinx.coroutines.CoroutineScope

import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.asCoroutineDispatcher
import kotlin.coroutines.CoroutineContext

/** A phase's coroutine scope and its dispatchers (main = the main looper). */
class TaskContext {
    /**
     * The SupervisorJob keeps one failing child from cancelling its siblings or the scope.
     */
    private val scope = CoroutineScope(SupervisorJob() + kotlinx.coroutines.Dispatchers.Default)

    @JvmField
    val dispatchers = Dispatchers()

    fun scope(): CoroutineScope = scope

    class Dispatchers {
        /**
         * Made once per instance, so every call to main() returns the same dispatcher.
         */
        private val main = MainThread2.executor.asCoroutineDispatcher()

        fun main(): CoroutineContext = main
    }
}
