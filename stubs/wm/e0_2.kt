// Stand-in for kotlinx.coroutines' BuildersKt/CoroutineScopeKt under the shrunk name wm.e0_2: withContext called with an
// explicit continuation (N), CoroutineScope() (b), launch (A), SupervisorJob (e) and cancel (j).
package wm

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

object e0_2 {
    /** Runs [block], a shrunk suspend lambda (scope, continuation), in [context]. */
    @JvmStatic
    fun N(block: Any, context: CoroutineContext, completion: Continuation<Any?>): Any? =
        (suspend {
            withContext(context) { suspendCoroutineUninterceptedOrReturn<Any?> {
                @Suppress("UNCHECKED_CAST")
                (block as Function2<Any?, Any?, Any?>).invoke(this, it)
            } }
        }).startCoroutineUninterceptedOrReturn(completion)

    @JvmStatic
    fun b(context: CoroutineContext): CoroutineScope = CoroutineScope(context)

    /** launch(scope, context, start, block) with a shrunk suspend lambda; [mask] marks the defaulted arguments (null here). */
    @JvmStatic
    fun A(scope: CoroutineScope?, context: CoroutineContext?, start: CoroutineStart?, block: Any, mask: Int): Job =
        scope!!.launch(context ?: EmptyCoroutineContext, start ?: CoroutineStart.DEFAULT) {
            suspendCoroutineUninterceptedOrReturn<Any?> {
                @Suppress("UNCHECKED_CAST")
                (block as Function2<Any?, Any?, Any?>).invoke(this, it)
            }
        }

    @JvmStatic
    fun e(): kotlinx.coroutines.CompletableJob = kotlinx.coroutines.SupervisorJob()

    /** joinAll of [jobs] with an explicit continuation. */
    @JvmStatic
    fun z(jobs: Collection<Any>, completion: Continuation<Any?>): Any? =
        (suspend { jobs.forEach { (it as Job).join() } }).startCoroutineUninterceptedOrReturn(completion)

    @JvmStatic
    fun j(scope: CoroutineScope, cause: java.util.concurrent.CancellationException?) = scope.cancel(cause)
}
