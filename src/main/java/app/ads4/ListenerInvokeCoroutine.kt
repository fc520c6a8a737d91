package app.ads4

import ads_mobile_sdk.af_2
import ads_mobile_sdk.iu0
import ads_mobile_sdk.jq0
import ads_mobile_sdk.pf3
import ads_mobile_sdk.RemoteInterface
import app.ads2.bd
import app.ads2.jc
import app.ads2.s4_2
import java.util.Collections
import kotlin.coroutines.Continuation
import kotlin.jvm.functions.Function2
import kotlinx.coroutines.CoroutineScope

/**
 * One coroutine class serves several listener calls. caseId picks the call, and listenerId is
 * passed to it or logged with it.
 */
class ListenerInvokeCoroutine : cm.j, Function2<Any?, Any?, Any?> {
    val caseId: Int
    var receiver: Any?
    val listenerId: String

    constructor(receiver: Any?, completion: Continuation<Any?>?, listenerId: String, caseId: Int) : super(2, completion) {
        this.caseId = caseId
        this.receiver = receiver
        this.listenerId = listenerId
    }

    constructor(listenerId: String, completion: Continuation<Any?>?, caseId: Int) : super(2, completion) {
        this.caseId = caseId
        this.receiver = null
        this.listenerId = listenerId
    }

    constructor(listenerId: String, receiver: Any?, completion: Continuation<Any?>?, caseId: Int) : super(2, completion) {
        this.caseId = caseId
        this.listenerId = listenerId
        this.receiver = receiver
    }

    /**
     * Each copy keeps caseId, listenerId and receiver. Cases 2 and 11 are the exception and take
     * the receiver from the value passed in.
     */
    override fun create(value: Any?, completion: Continuation<Any?>): Continuation<Any?> {
        return when (caseId) {
            0 -> ListenerInvokeCoroutine(receiver, completion, listenerId, 0)
            1 -> ListenerInvokeCoroutine(listenerId, receiver, completion, 1)
            2 -> ListenerInvokeCoroutine(listenerId, completion, 2).also { it.receiver = value }
            3 -> ListenerInvokeCoroutine(listenerId, receiver, completion, 3)
            4 -> ListenerInvokeCoroutine(listenerId, receiver, completion, 4)
            5 -> ListenerInvokeCoroutine(listenerId, receiver, completion, 5)
            6 -> ListenerInvokeCoroutine(listenerId, receiver, completion, 6)
            7 -> ListenerInvokeCoroutine(listenerId, receiver, completion, 7)
            8 -> ListenerInvokeCoroutine(listenerId, receiver, completion, 8)
            9 -> ListenerInvokeCoroutine(listenerId, receiver, completion, 9)
            10 -> ListenerInvokeCoroutine(listenerId, receiver, completion, 10)
            11 -> ListenerInvokeCoroutine(listenerId, completion, 11).also { it.receiver = value }
            12 -> ListenerInvokeCoroutine(listenerId, receiver, completion, 12)
            13 -> ListenerInvokeCoroutine(listenerId, receiver, completion, 13)
            14 -> ListenerInvokeCoroutine(receiver, completion, listenerId, 14)
            else -> ListenerInvokeCoroutine(receiver, completion, listenerId, 15)
        }
    }

    /**
     * Cases 2 and 11 use the scope itself as the receiver. Case 14 returns the query result, and
     * every other case returns Unit.
     */
    override fun invoke(scope: Any?, completion: Any?): Any? {
        return when (caseId) {
            2 -> {
                val af = scope as af_2
                ListenerInvokeCoroutine(listenerId, completion as Continuation<Any?>?, 2).also { it.receiver = af }.invokeSuspend(Unit)
            }
            11 -> {
                val jq = scope as jq0
                ListenerInvokeCoroutine(listenerId, completion as Continuation<Any?>?, 11).also { it.receiver = jq }.invokeSuspend(Unit)
            }
            14 -> {
                // The scope is only type-checked here. For case 14 the new instance keeps this
                // instance's receiver, not the scope.
                val r = create(scope as CoroutineScope, completion as Continuation<Any?>) as ListenerInvokeCoroutine
                r.invokeSuspend(Unit)
            }
            else -> {
                val r = create(scope as CoroutineScope, completion as Continuation<Any?>) as ListenerInvokeCoroutine
                r.invokeSuspend(Unit)
                Unit
            }
        }
    }

    /**
     * Runs the single call chosen by caseId with listenerId. The receiver must have the type that
     * case casts to, or a ClassCastException is thrown.
     */
    public override fun invokeSuspend(result: Any?): Any? {
        val id = listenerId
        when (caseId) {
            0 -> {
                com.bumptech.glide.e.w(result)
                (receiver as RemoteInterface).deliver(id)
                return Unit
            }
            1 -> {
                com.bumptech.glide.e.w(result)
                b.b_2.A("Invoking function [onVideoEnd] on listener [", id, "]", null)
                (receiver as pf3).a.m?.getVideoLifecycleCallbacks()?.onVideoEnd()
                return Unit
            }
            2 -> {
                com.bumptech.glide.e.w(result)
                // Case 2 removes listenerId from the logs map of the edited target and returns the
                // af_2 built by map.a().
                val map: iu0 = (receiver as af_2).n() as bd
                // reads the logs map; the result is not used
                Collections.unmodifiableMap(Collections.unmodifiableMap(af_2.c(map.b_4 as af_2)))
                map.`b$1`()
                val target = map.b_4 as af_2
                val logs = af_2.c(target)
                // When the logs flag a is false, the map is first replaced with logs.b(). The map
                // is read again afterwards, so the removal lands on that replacement.
                if (!logs.a) {
                    af_2.d(target, logs.b())
                }
                af_2.c(target).remove(id)
                return map.a() as af_2
            }
            3 -> {
                com.bumptech.glide.e.w(result)
                b.b_2.A("Invoking function [onVideoPause] on listener [", id, "]", null)
                (receiver as pf3).a.m?.getVideoLifecycleCallbacks()?.onVideoPause()
                return Unit
            }
            4 -> {
                com.bumptech.glide.e.w(result)
                b.b_2.A("Invoking function [onVideoPlay] on listener [", id, "]", null)
                (receiver as pf3).a.m?.getVideoLifecycleCallbacks()?.onVideoPlay()
                return Unit
            }
            5 -> {
                com.bumptech.glide.e.w(result)
                b.b_2.A("Invoking function [onCreate] on listener [", id, "]", null)
                (receiver as jc).d()
                return Unit
            }
            6 -> {
                com.bumptech.glide.e.w(result)
                b.b_2.A("Invoking function [onDestroy] on listener [", id, "]", null)
                (receiver as jc).onDestroy()
                return Unit
            }
            7 -> {
                com.bumptech.glide.e.w(result)
                b.b_2.A("Invoking function [onPause] on listener [", id, "]", null)
                (receiver as jc).onPause()
                return Unit
            }
            8 -> {
                com.bumptech.glide.e.w(result)
                b.b_2.A("Invoking function [onRestart] on listener [", id, "]", null)
                (receiver as jc).c()
                return Unit
            }
            9 -> {
                com.bumptech.glide.e.w(result)
                b.b_2.A("Invoking function [onResume] on listener [", id, "]", null)
                (receiver as jc).onResume()
                return Unit
            }
            10 -> {
                com.bumptech.glide.e.w(result)
                b.b_2.A("Invoking function [onStart] on listener [", id, "]", null)
                (receiver as jc).`a$1`()
                return Unit
            }
            11 -> {
                com.bumptech.glide.e.w(result)
                // Case 11 makes the same kind of edit on jq0: b(id) is applied to the edited
                // target, and map.a() returns the result.
                val map: iu0 = (receiver as jq0).n() as s4_2
                map.`b$1`()
                (map.b_4 as jq0).b(id)
                return map.a() as jq0
            }
            12 -> {
                com.bumptech.glide.e.w(result)
                b.b_2.A("Invoking function [onStop] on listener [", id, "]", null)
                (receiver as jc).onStop()
                return Unit
            }
            13 -> {
                com.bumptech.glide.e.w(result)
                b.b_2.A("Invoking function [onUserLeaveHint] on listener [", id, "]", null)
                (receiver as jc).b()
                return Unit
            }
            14 -> {
                com.bumptech.glide.e.w(result)
                // This is the only case whose result is a value from the remote side rather than
                // Unit or an edited object.
                return (receiver as RemoteInterface).query(id)
            }
            else -> {
                com.bumptech.glide.e.w(result)
                (receiver as RemoteInterface).dispatch(id)
                return Unit
            }
        }
    }
}
