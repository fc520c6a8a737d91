// Stand-in for kotlin.coroutines.jvm.internal.ContinuationImpl under the shrunk name cm.ContinuationBase:
// the continuation object of a hand-written suspend function. resumeWith calls invokeSuspend with the raw
// result (a value, or a failure that throwOnFailure rethrows) and hands its value or throw to the
// completion unless it suspended again.
package cm

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

abstract class ContinuationBase(private val completion: Continuation<Any?>?) : Continuation<Any?> {
    abstract fun invokeSuspend(result: Any?): Any?

    override val context: CoroutineContext
        get() = completion!!.context

    override fun resumeWith(result: Result<Any?>) {
        val outcome = try {
            val value = invokeSuspend(result.getOrElse { failure(it) })
            if (value === COROUTINE_SUSPENDED) return
            Result.success(value)
        } catch (e: Throwable) {
            Result.failure(e)
        }
        completion!!.resumeWith(outcome)
    }

    private companion object {
        @Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
        fun failure(exception: Throwable): Any = kotlin.createFailure(exception)
    }
}
