// Stand-in for kotlin.coroutines.jvm.internal.SuspendLambda under its shrunk name cm.j. The shrunk
// subclasses override create/invokeSuspend with a raw result and Continuation<Any?>, which the real
// class's signatures don't accept, so this base runs them as SuspendLambda does, through ContinuationBase.
package cm

import kotlin.coroutines.Continuation

abstract class j(arity: Int, completion: Continuation<Any?>?) : ContinuationBase(completion) {
    open fun create(value: Any?, completion: Continuation<Any?>): Continuation<Any?> =
        throw UnsupportedOperationException("create(Any?;Continuation) has not been overridden")

    /** The one-argument form, for lambdas without a receiver. */
    open fun create(completion: Continuation<Any?>): Continuation<Any?> =
        throw UnsupportedOperationException("create(Continuation) has not been overridden")
}
