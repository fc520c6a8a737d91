// Stand-in for kotlin.coroutines.jvm.internal.SuspendLambda under its shrunk name cm.j. The shrunk
// subclasses override create/invokeSuspend with a raw result and Continuation<Any?>, which the real
// class's signatures don't accept, so this base runs them as SuspendLambda does, through ContinuationBase.
package cm

import kotlin.coroutines.Continuation

abstract class j(val arity: Int, completion: Continuation<Any?>?) : ContinuationBase(completion) {
    abstract fun create(value: Any?, completion: Continuation<Any?>): Continuation<Any?>
}
