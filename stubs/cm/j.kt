// Stand-in for kotlin.coroutines.jvm.internal.SuspendLambda under its shrunk name cm.j. The shrunk
// subclasses override create/invokeSuspend with a raw result and Continuation<Any?>, which the real
// class's signatures don't accept, so this base runs them as SuspendLambda does: resumeWith calls
// invokeSuspend and hands its value (or throw) to the completion unless it suspended.
package cm

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

abstract class j(val arity: Int, private val completion: Continuation<Any?>?) : Continuation<Any?> {
    abstract fun create(value: Any?, completion: Continuation<Any?>): Continuation<Any?>

    /** [result] is the raw resume value: a value, or a failure that throwOnFailure rethrows. */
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
