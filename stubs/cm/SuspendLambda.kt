// Stand-in for kotlin.coroutines.jvm.internal.SuspendLambda under the shrunk name cm.SuspendLambda: runs the
// shrunk create/invokeSuspend(raw result) classes as SuspendLambda does, through ContinuationBase.
package cm

import kotlin.coroutines.Continuation

abstract class SuspendLambda(arity: Int, completion: Continuation<Any?>?) : ContinuationBase(completion) {
    abstract fun create(value: Any?, completion: Continuation<*>): Continuation<Unit>
}
