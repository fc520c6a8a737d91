/*
 * Holds the state of a suspended TunnelController.runLocked call between suspension points: the
 * semaphore and reference it keeps across suspensions and the value it resumed with, and each
 * resume re-enters runLocked passing this same object.
 */
package app.ads4

import kotlinx.coroutines.sync.Semaphore
import cm.ContinuationBase
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Ref

/** Continuation of [TunnelController.runLocked]; the sign bit of [labelBits] marks a resumed call. */
class FlowContinuation(
    val owner: TunnelController,
    completion: Continuation<Any?>?,
) : ContinuationBase(completion) {
    @JvmField
    var ref: Ref.ObjectRef<*>? = null
    @JvmField
    var flow: Semaphore? = null
    @JvmField
    var result: Any? = null
    @JvmField
    var labelBits: Int = 0

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        labelBits = labelBits or Int.MIN_VALUE
        return owner.runLocked(this)
    }
}
