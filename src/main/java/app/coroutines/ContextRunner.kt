package app.coroutines

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

object ContextRunner {
    /** CoroutineScope(context). */
    @JvmStatic
    fun createScope(context: CoroutineContext): CoroutineScope = CoroutineScope(context)

    /** delay([millis]) with an explicit continuation. */
    @JvmStatic
    fun delay(millis: Long, completion: kotlin.coroutines.Continuation<Any?>): Any? =
        (suspend { kotlinx.coroutines.delay(millis) }).startCoroutineUninterceptedOrReturn(completion)

    /** launch with its defaults: a null context or start means the default one; [mask] tells which were left out. */
    @JvmStatic
    fun launch(
        scope: CoroutineScope,
        context: CoroutineContext?,
        start: CoroutineStart?,
        block: suspend CoroutineScope.() -> Any?,
        mask: Int,
    ): Job = scope.launch(context ?: EmptyCoroutineContext, start ?: CoroutineStart.DEFAULT) { block() }

    /** The same for a compiled suspend lambda (a SuspendLambda taking the scope). */
    @JvmStatic
    @JvmName("launchCompiled")
    @Suppress("UNCHECKED_CAST")
    fun launch(
        scope: CoroutineScope,
        context: CoroutineContext?,
        start: CoroutineStart?,
        block: Function2<Any?, Any?, Any?>,
        mask: Int,
    ): Job = launch(scope, context, start, block as suspend CoroutineScope.() -> Any?, mask)
}
