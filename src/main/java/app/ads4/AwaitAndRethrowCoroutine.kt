package app.ads4

import app.connection.BinderConnection
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.jvm.functions.Function2
import kotlinx.coroutines.CoroutineScope

/**
 * Waits for the connection to supply a remote interface, then runs one listener call on it with
 * tag as the id. Any failure is rethrown as an Exception.
 */
class AwaitAndRethrowCoroutine(
    val connection: BinderConnection<*>,
    completion: Continuation<Any?>?,
    val tag: String,
    val caseId: Int
) : cm.j(2, completion), Function2<Any?, Any?, Any?> {

    var result: Pair<Any?, Any?>? = null
    var label = 0

    override fun create(value: Any?, completion: Continuation<Any?>): Continuation<Any?> {
        return when (caseId) {
            0 -> AwaitAndRethrowCoroutine(connection, completion, tag, 0)
            1 -> AwaitAndRethrowCoroutine(connection, completion, tag, 1)
            else -> AwaitAndRethrowCoroutine(connection, completion, tag, 2)
        }
    }

    override fun invoke(scope: Any?, completion: Any?): Any? {
        val c = create(scope as CoroutineScope, completion as Continuation<Any?>) as AwaitAndRethrowCoroutine
        return c.invokeSuspend(Unit)
    }

    public override fun invokeSuspend(value: Any?): Any? {
        val suspended = COROUTINE_SUSPENDED
        // the listener case run on the remote interface for each variant
        val innerCase = when (caseId) {
            0 -> 0
            1 -> 14
            else -> 15
        }
        var outcome = value
        val pair: Pair<Any?, Any?>?
        if (label == 2) {
            pair = result
            com.bumptech.glide.e.w(outcome)
        } else {
            if (label == 0) {
                com.bumptech.glide.e.w(outcome)
                label = 1
                outcome = zm.j.m(app.flow.FlowAdapter(connection.state, 3), this)
                if (outcome === suspended) {
                    return suspended
                }
            } else if (label == 1) {
                com.bumptech.glide.e.w(outcome)
            } else {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            pair = outcome as Pair<Any?, Any?>
            // A null pair.first means no remote is available, and the exception message is taken from
            // pair.second.
            val remote = pair.first ?: throw Exception(pair.second as String?)
            result = pair
            label = 2
            outcome = wm.e0_2.N(ListenerInvokeCoroutine(remote, null, tag, innerCase), wm.p0_2.a, this)
            if (outcome === suspended) {
                return suspended
            }
        }
        // A null outcome from the listener call, such as a null query answer, becomes an exception
        // with the same pair.second message.
        return outcome ?: throw Exception(pair!!.second as String?)
    }
}
