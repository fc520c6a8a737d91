/*
 * Packs five suspend-lambda bodies into one class, chosen by the variant field. create builds a
 * new instance bound to the given completion and keeps the variant, turning any value outside 0 to
 * 3 into 4. invoke runs the body at once through invokeSuspend for variants 2, 3 and 4, and
 * returns Unit for 0 and 1. invokeSuspend ignores the result it is resumed with.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package app.ads2

import ads_mobile_sdk.iu0
import ads_mobile_sdk.jq0
import ads_mobile_sdk.t70
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope
import logging.Logger

class SuspendWorker(arity: Int, completion: Continuation<Any?>?, @JvmField val variant: Int) :
    SuspendLambda(arity, completion),
    Function2<Any?, Any?, Any?> {

    public override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return when (this.variant) {
            0 -> SuspendWorker(2, completion as Continuation<Any?>, 0)
            1 -> SuspendWorker(2, completion as Continuation<Any?>, 1)
            2 -> SuspendWorker(2, completion as Continuation<Any?>, 2)
            3 -> SuspendWorker(2, completion as Continuation<Any?>, 3)
            else -> SuspendWorker(2, completion as Continuation<Any?>, 4)
        }
    }

    public override fun invoke(receiver: Any?, completion: Any?): Any? {
        return when (this.variant) {
            0 -> {
                SuspendWorker(2, completion as Continuation<Any?>, 0)
                Unit
            }
            1 -> {
                SuspendWorker(2, completion as Continuation<Any?>, 1)
                Unit
            }
            2 -> {
                SuspendWorker(2, completion as Continuation<Any?>, 2).invokeSuspend(Result.success(Unit))
            }
            3 -> {
                SuspendWorker(2, completion as Continuation<Any?>, 3).invokeSuspend(Result.success(Unit))
            }
            else -> {
                (create(receiver as CoroutineScope, completion as Continuation<*>) as SuspendWorker)
                    .invokeSuspend(Result.success(Unit))
                Unit
            }
        }
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        return when (this.variant) {
            0 -> {
                Unit
            }
            1 -> {
                Unit
            }
            2 -> {
                // Sets bit 4 in the value read by jq0.c, writes it back with jq0.g, and returns
                // the jq0 that builder.a() yields.
                val builder: iu0 = jq0.v()
                builder.`b$1`()
                val message = builder.b_4 as jq0
                jq0.g(message, jq0.c(message) or 4)
                jq0.h(message)
                builder.a() as jq0
            }
            3 -> {
                t70.p()
            }
            else -> {
                // Logs the Kotlin runtime version in use under a fixed tag.
                Logger.log("BidMachine", "Kotlin runtime version is ${KotlinVersion.CURRENT}")
                Unit
            }
        }
    }
}
