/*
 * One coroutine body class that branches on kind and runs a different suspending job against
 * target, driven by the SuspendLambda state machine. create copies target and kind into a fresh
 * instance, and invoke starts that copy with Unit. Kind 0 runs a select and resumes its stored
 * continuation with the outcome. Kind 2 waits and then notifies listeners. Kinds 1, 3, 4, 6 and 9
 * await one suspending call, kinds 5 and 7 chain two calls, and kinds 8, 10, 11 and the rest
 * collect flows.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package selects

import ads_mobile_sdk.ah3
import ads_mobile_sdk.am3
import ads_mobile_sdk.ao_2
import ads_mobile_sdk.g0_2
import ads_mobile_sdk.ix1
import ads_mobile_sdk.p30
import ads_mobile_sdk.v_2
import ads_mobile_sdk.xu0
import android.os.SystemClock
import app.ads2.j3_2
import app.ads2.m4_2
import app.image.AdStartupTask
import app.service.ServiceEventCollector
import app.ads.dispatch.FlowAdapter
import app.ads.dispatch.ForegroundServiceController
import app.ads.dispatch.GatewayPresence
import foreground.MainLooperFlow
import foreground.StatusCombiner
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.CompletedExceptionally
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.internal.DispatchedContinuation
import kotlinx.coroutines.launch
import en.SelectImplementation
import net.talnetia.app.TileService
import net.talnetia.app.service.TunService
import requests.PendingRequest
import app.logging.AppLogger
import session.BindFlowHandler
import app.connection.BinderConnection
import traffic.TrafficMonitor
import traffic.TunnelSession
import app.ads4.ActionFunction
import tunnel.ProbeTask
import app.ads4.TunnelController
import java.util.concurrent.CancellationException

/**
 * The type of target must match kind; a mismatched pair fails with ClassCastException at the cast
 * in its branch.
 */
class SuspendTask(@JvmField val target: Any?, completion: Continuation<Any?>?, @JvmField val kind: Int) : SuspendLambda(2, completion),
    Function2<CoroutineScope, Continuation<Any?>, Any?> {
    /**
     * Each run gets a new instance, so label starts at 0 in the copy; value is ignored.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        SuspendTask(target, completion as Continuation<Any?>, kind)

    override fun invoke(p1: CoroutineScope, p2: Continuation<Any?>): Any? {
        // Starting with Result.success(Unit) sends the first invokeSuspend call down each branch's
        // label-0 path.
        return (create(p1, p2) as SuspendTask).invokeSuspend(Result.success(Unit))
    }

    /** Which suspension point of the branch a resume continues after; 0 on the first run. */
    private var label = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        when (kind) {
            0 -> {
                val select = target as en.d_2
                val cont = select.h
                val value = try {
                    // On the first pass, which of b or d runs depends on whether
                    // SelectImplementation.g.get(select) is an en.e. A resume at label 1 returns
                    // the awaited value or rethrows.
                    if (label == 1) result.getOrThrow() else { label = 1; if (SelectImplementation.g.get(select) is en.e) select.b(this) else select.d(this) }
                } catch (error: Throwable) {
                    // A failure from either call completes cont exceptionally instead of
                    // propagating, so this body still returns Unit normally.
                    val dispatcher = cont.context[CoroutineDispatcher]
                    if (dispatcher != null) {
                        // dispatched is null when cont's delegate is not a DispatchedContinuation,
                        // which makes the !== test true and keeps cont's own resume mode.
                        val dispatched = cont.delegate as? DispatchedContinuation<*>
                        // 4 resumes undispatched when the delegate already runs on this dispatcher
                        cont.resumeImpl(CompletedExceptionally(error, false), if (dispatched?.dispatcher !== dispatcher) cont.resumeMode else 4, null)
                        return Unit
                    }
                    cont.resumeWith(Result.failure(error))
                    return Unit
                }
                // Returning the marker lets the later resume re-enter with label 1.
                if (value === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
                val dispatcher = cont.context[CoroutineDispatcher]
                if (dispatcher != null) {
                    // resumeUndispatched continues cont on the current thread instead of handing
                    // it to dispatcher.
                    with(cont) { dispatcher.resumeUndispatched(value) }
                } else {
                    cont.resumeWith(Result.success(value))
                }
                return Unit
            }

            1 -> {
                val request = target as PendingRequest
                // This branch returns what PendingRequest.await produced, not Unit.
                if (label == 0) { label = 1; return PendingRequest.await(request, this) } else return result.getOrThrow()
            }

            2 -> {
                val tracker = target as g0_2
                val flags = tracker.f
                // The delay is whatever tracker.f's a returns for the key, with a 500 millisecond
                // value built by j3_2.A. A result that is not a Duration fails the cast.
                val delayTime = (
                    flags.a(
                        j3_2.A(500, DurationUnit.MILLISECONDS,
                            "gads:app_activity_tracker:notify_background_listeners_delay_ms"),
                        "gads:app_activity_tracker:notify_background_listeners_delay_ms",
                        ao_2.`a$24`
                    )
                ) as Duration
                // The delay lookup sits above the label check, so it runs again on resume but is
                // used only on the first pass.
                if (label == 0) { label = 1; if (delay(delayTime, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED } else result.getOrThrow()
                // Locking tracker makes the test of l and c() and the write of o a single step for
                // any other code that synchronizes on tracker.
                synchronized(tracker) {
                    if (tracker.l && !tracker.c()) {
                        xu0.b("App is now backgrounded", null)
                        tracker.o = true
                        // One timestamp from the monotonic elapsedRealtime clock is shared by
                        // every listener in this pass.
                        val now = SystemClock.elapsedRealtime().toDuration(DurationUnit.MILLISECONDS)
                        for (listener in tracker.h) {
                            val scope = tracker.e
                            val notifyListener = v_2(listener, now, null, 1)
                            // Each listener gets its own coroutine in tracker.e, so the lock is
                            // held only while launching, not while the listeners run.
                            scope.launch(EmptyCoroutineContext, block = an.f(notifyListener, null))
                        }
                    }
                }
                return Unit

            }

            3 -> {
                val task = target as ix1
                if (label == 0) { label = 1; if (task.invoke(this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED } else result.getOrThrow()
                return Unit
            }

            4 -> {
                val task = target as p30
                if (label == 0) { label = 1; if (task.a(task.l, task.n, null, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED } else result.getOrThrow()
                return Unit
            }

            5 -> {
                val task = target as ah3
                // The second call starts only after the first completes. A resume at label 1 falls
                // through to start it, and a resume at label 2 skips both calls and only checks
                // the result.
                if (label == 0) { label = 1; if (task.e_3.a(this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED }
                if (label == 1) { label = 2; result.getOrThrow(); if (task.d.a(this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED }
                result.getOrThrow()

                return Unit
            }

            6 -> {
                val task = target as am3
                if (label == 0) { label = 1; if (task.k(this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED } else result.getOrThrow()
                return Unit
            }

            7 -> {
                if (label == 0) { label = 1; if (TunnelController.runLocked(this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED }
                // status is collected into a ServiceEventCollector for the TileService only after
                // runLocked completes.
                if (label == 1) { label = 2; result.getOrThrow(); if (TunnelController.status.collect(ServiceEventCollector(target as TileService, 1), this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED }
                result.getOrThrow()
                // Reaching this point means the status collection returned, which this branch
                // treats as an error.
                throw m4_2(0, 0)
            }

            8 -> { val session = target as BinderConnection<Any?>
                // active is read before the try, so the catch checks the same flag object on every
                // pass.
                val active = session.bound
                    try {
                        // On resume, a failed collection rethrows into the catch clauses below;
                        // success ends the branch with Unit.
                        if (label == 1) return result.getOrThrow().let { Unit }
                        val application = AppLogger.application!!
                        val intent = session.intent
                        val bindFlow = zm.j.h(AdStartupTask(application, intent, null))
                        val handler = BindFlowHandler(4, null)
                        val handledFlow = zm.v_2(0, bindFlow, handler)
                    // label is set before collect, so a suspended collection resumes at the check
                    // above.
                    label = 1
                    if (handledFlow.collect(ServiceEventCollector(session, 2), this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                        }
                } catch (th: CancellationException) {
                    // Cancellation is rethrown so the coroutine still cancels; only other errors
                    // become a failure state.
                    throw th
                } catch (th2: Throwable) {
                    // The failure is reported only while active is true, and active is then
                    // cleared, so a second failure does nothing more. A throwable with no message
                    // is reported as the fixed bind text.
                    if (active.get()) {
                        val message = th2.message ?: "Unable to bind service"
                        session.state.value = Pair(null, message)
                        session.unbind()
                        session.callback?.invoke(message)
                        active.set(false)
                    }
                }
                return Unit
            }

            9 -> {
                val service = target as TunService
                if (label == 0) { label = 1; if (service.awaitRevocation(this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED } else result.getOrThrow()

                // The traffic counters are zeroed before the session ends, and only after
                // awaitRevocation completes.
                TrafficMonitor.uploaded = 0L
                TrafficMonitor.downloaded = 0L
                AppLogger.log("TunService revoked by the system")
                TunnelSession.end()
                return Unit
            }

            10 -> {
                val controller = target as ForegroundServiceController
                val service = controller.service
                val serviceHandler = ActionFunction(11)
                // The whole chain is rebuilt on every invokeSuspend call, including the resume,
                // but it is collected only on the first pass.
                val serviceEvents = zm.j.h(an.e(serviceHandler, service, null, 11))
                val serviceState = FlowAdapter(serviceEvents, 0)
                val onState = an.f(controller, null, 25)
                val stateUpdates = zm.p_2(onState, serviceState)
                val probe = ProbeTask(2, null, 2)
                val probeFlow = MainLooperFlow(probe)
                val combiner = StatusCombiner(4, null)
                val flows = arrayOf<Flow<*>>(probeFlow, TrafficMonitor.updates, stateUpdates)
                // Probe, TrafficMonitor.updates and the service-state flow go through zm.v_2 with
                // StatusCombiner. The result is moved to MainLooperFlow and passed through zm.g
                // with am.b_2(17) before it is collected.
                val combined = zm.v_2(6, flows, combiner)
                val combinedOnMain = MainLooperFlow(combined, 0)
                val areEquivalent = am.b_2(17)
                val distinct = zm.g(combinedOnMain, areEquivalent)
                if (label == 0) { label = 1; if (distinct
                    .collect(ServiceEventCollector(controller, 4), this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED } else result.getOrThrow()
                return Unit
            }

            11 -> {
                val presence = target as GatewayPresence
                val service = presence.service
                val serviceHandler = ActionFunction(12)
                // The same service-state chain as kind 10, but with ActionFunction(12) and an.f
                // tag 26. It is collected directly, without the probe, traffic or main-looper
                // steps.
                val serviceEvents = zm.j.h(an.e(serviceHandler, service, null, 11))
                val serviceState = FlowAdapter(serviceEvents, 0)
                val onState = an.f(presence, null, 26)
                val stateUpdates = zm.p_2(onState, serviceState)
                if (label == 0) { label = 1; if (stateUpdates.collect(
                    ServiceEventCollector(presence, 5),
                    this
                ) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED } else result.getOrThrow()
                return Unit
            }

            else -> {
                // Any other kind, negative ones included, casts target to Flow<*> and collects it
                // into an.w_2.b.
                val flow = target as Flow<*>
                if (label == 0) { label = 1; if (flow.collect(an.w_2.b, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED } else result.getOrThrow()
                return Unit
            }

        }
    }
}
