/*
 * Runs many small suspend bodies from one SuspendLambda subclass, each chosen by caseIndex and
 * each calling one or two suspend operations on the object held in target. invoke and create both
 * build a fresh instance that keeps target and caseIndex, so every run starts with resumeState at
 * 0 (except case 24, which copies its step). On the first pass a body sets resumeState to 1 or 2
 * before it calls the suspend operation and passes itself as the continuation. If the call
 * suspends, it returns COROUTINE_SUSPENDED upward, and resuming with that label finishes the body.
 * Case 24 does not suspend, and any index outside 0–28 runs the signal-collection body at the end
 * of invokeSuspend.
 */
package app.coroutine.tasks

import ads_mobile_sdk.AdCloseHandler
import ads_mobile_sdk.AppSettings
import ads_mobile_sdk.AppSettingsLoader
import ads_mobile_sdk.BackgroundTask
import ads_mobile_sdk.CacheCleaner
import ads_mobile_sdk.CacheLoader
import ads_mobile_sdk.CachedResponse
import ads_mobile_sdk.CentralizedManager
import ads_mobile_sdk.CleanupHook
import ads_mobile_sdk.CuiName
import ads_mobile_sdk.DelayedStarter
import ads_mobile_sdk.EventDispatchTask
import ads_mobile_sdk.EventQueue
import ads_mobile_sdk.FlagReaders
import ads_mobile_sdk.GmaError
import ads_mobile_sdk.GmaFailure
import ads_mobile_sdk.GmaSuccess
import ads_mobile_sdk.GmaTimeout
import ads_mobile_sdk.InitializationTask
import ads_mobile_sdk.LoadErrorCode
import ads_mobile_sdk.NativeComponent
import ads_mobile_sdk.PreloadStarter
import ads_mobile_sdk.PrewarmManager
import ads_mobile_sdk.RequestRunner
import ads_mobile_sdk.ResponseFetcher
import ads_mobile_sdk.ResultErrorCode
import ads_mobile_sdk.SdkHandlers
import ads_mobile_sdk.SdkSettings
import ads_mobile_sdk.SessionUpdater
import ads_mobile_sdk.SettingsClient
import ads_mobile_sdk.SettingsRepository
import ads_mobile_sdk.ShutdownHook
import ads_mobile_sdk.SignalCollector
import ads_mobile_sdk.StartupWork
import ads_mobile_sdk.StateRefresher
import ads_mobile_sdk.SuspendBlock
import ads_mobile_sdk.SyncTask
import ads_mobile_sdk.TaskProvider
import ads_mobile_sdk.TraceElement
import ads_mobile_sdk.WarmableService
import ads_mobile_sdk.WorkScheduler

import androidx.datastore.core.DataStore

import app.ads2.ActivityStartReporter
import app.ads2.InitializationTaskAdapter
import app.ads2.SdkHelpers
import app.ads2.ServiceWarmer
import app.ads2.StringHelpers
import app.ads2.SuspendResult
import app.ads2.UnreachableBranchException

import com.google.gson.Gson

import app.coroutines.ContextRunner
import com.google.gson.JsonObject
import jobs.DeferredResult
import jobs.HandlerElement
import jobs.JobElement
import jobs.SharedContexts

import collections.CollectionUtils

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import time.TimeUtil
import time.TimeUnit2


import lambdas.SuspendLambda
import functions.ActionCallback
import channels.BannerJob
import flows.Awaiters
import signals.SignalErrorCode
import handlers.IndexedHandler
import outcomes.SignalSuccess

import kotlin.jvm.functions.Function2

// One suspend lambda class shared by several call sites; caseIndex selects which body runs.
class CoroutineTask(
    @JvmField val target: Any?,
    completion: Continuation<Any?>?,
    @JvmField val caseIndex: Int,
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {

    /**
     * Label of the state machine: 0 means not started, and 1 or 2 means the matching suspend call
     * is in flight; for case 24 it holds the step number instead.
     */
    @JvmField
    var resumeState: Int = 0

    /**
     * Builds a case-24 task; the step given here is copied into resumeState and later handed to
     * onStep.
     */
    constructor(target: InitializationTaskAdapter, resumeState: Int, completion: Continuation<Any?>?) :
        this(target, completion, 24) {
        // Set after the primary constructor runs, so it overrides the default 0 that every other
        // case starts with.
        this.resumeState = resumeState
    }

    /**
     * p1 is ignored and p2 must be the caller's continuation; each call builds a new instance
     * instead of reusing this one, so two concurrent invocations never share a label.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Case 24 needs the secondary constructor so its step survives the copy; every other index
        // goes through the primary constructor.
        return when (caseIndex) {
            24 -> {
                // The new instance takes this instance's resumeState as its step, so a step of 3
                // here reaches onStep(3) in the copy.
                val task = CoroutineTask(
                    target as InitializationTaskAdapter,
                    resumeState,
                    p2 as Continuation<Any?>?,
                )
                // The return value is dropped and Unit is returned; case 24 in invokeSuspend never
                // returns COROUTINE_SUSPENDED, so no suspension is lost.
                task.invokeSuspend(Unit)
                Unit
            }

            else -> {
                // The fresh instance starts at resumeState 0, so invokeSuspend takes its
                // first-pass branch.
                val task = CoroutineTask(target, p2 as Continuation<Any?>?, caseIndex)
                // Whatever invokeSuspend returns, COROUTINE_SUSPENDED included, is passed back to
                // the caller unchanged, so a suspending body suspends the caller.
                task.invokeSuspend(Unit)
            }
        }
    }

    /**
     * Called once with the initial value and again with each resume value; for every case except
     * 24, resumeState decides whether this is the first pass or a resumption.
     */
    override fun invokeSuspend(result: Any?): Any? {
        // Handled before the when because case 24 uses resumeState as data and has no resume
        // branch.
        if (caseIndex == 24) {
            // Here resumeState carries the step passed at construction, not a suspension label.
            com.bumptech.glide.e.w(result)
            // target must be an InitializationTask as well as an InitializationTaskAdapter; any
            // other object throws ClassCastException here.
            val task = target as InitializationTask
            val step = resumeState
            // onStep runs before complete, so complete always sees the step already applied.
            task.onStep(step)
            task.complete()
            return Unit
        }

        // Each case below returns, so no case reaches the fallthrough body after this when.
        when (caseIndex) {
            // Reports a fixed APP_NOT_FOREGROUND failure through the ActivityStartReporter target
            // and then finishes with Unit.
            0 -> {
                val coroutine_suspended = COROUTINE_SUSPENDED
                // Any label other than 0 or 1 means the continuation was resumed without first
                // being invoked, which the state machine rejects.
                if (resumeState != 0) {
                    if (resumeState != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    com.bumptech.glide.e.w(result)
                } else {
                    com.bumptech.glide.e.w(result)
                    val reporter = target as ActivityStartReporter
                    // The cause argument is null because no throwable is attached to this failure.
                    val failure = ActivityStartFailure(
                        ActivityStartError.APP_NOT_FOREGROUND,
                        "Activity failed to start, platform generated window has no DecorView.",
                        null,
                    )
                    // The label is stored before the call, because if report suspends, the later
                    // resume must enter the label-1 branch and not report again.
                    resumeState = 1
                    // Only a suspension marker leaves early; any other return from report is
                    // ignored and the body finishes with Unit.
                    if (reporter.report(failure, this) === coroutine_suspended) {
                        return coroutine_suspended
                    }
                }
                return Unit
            }

            // Returns whatever the provided task's run yields, either directly or as the resume
            // value when run suspended.
            1 -> {
                val coroutine_suspended = COROUTINE_SUSPENDED
                if (resumeState != 0) {
                    // On resumption the value the task produced arrives as result and is returned
                    // as this lambda's result.
                    if (resumeState == 1) {
                        com.bumptech.glide.e.w(result)
                        return result
                    }
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                com.bumptech.glide.e.w(result)
                val task = (target as TaskProvider).getTask()
                resumeState = 1
                // Both outcomes go back as is, so COROUTINE_SUSPENDED passes through unchanged to
                // the caller.
                val nativeHttpTrack = task.run(this)
                return if (nativeHttpTrack === coroutine_suspended) coroutine_suspended else nativeHttpTrack
            }

            // Fetches a cached response and turns it into a success holding the entry, or into an
            // error.
            2 -> {
                val coroutine_suspended = COROUTINE_SUSPENDED
                // Starts as the resume value so that on label 1 the fetched result comes from the
                // resume and not from a new fetch.
                var outcome = result
                if (resumeState != 0) {
                    if (resumeState != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    com.bumptech.glide.e.w(result)
                } else {
                    com.bumptech.glide.e.w(result)
                    val fetcher = (target as CacheLoader).responseFetcher
                    resumeState = 1
                    // Called through the static helper with the fetcher from the CacheLoader
                    // target.
                    outcome = ResponseFetcher.fetch(fetcher, this)
                    if (outcome === coroutine_suspended) {
                        return coroutine_suspended
                    }
                }
                // Whether the result arrived directly or by resume, it must be a SuspendResult,
                // otherwise a ClassCastException is thrown.
                val segmentListResult = outcome as SuspendResult
                // A failure is returned unchanged, so the caller sees the fetcher's own error.
                if (segmentListResult is GmaFailure) return segmentListResult
                // Anything that is not a failure is treated as a GmaSuccess wrapping a
                // CachedResponse, and any other shape throws ClassCastException.
                val response = ((segmentListResult as GmaSuccess).value as CachedResponse).entry
                // Example: a success whose entry has rawJson == null becomes GmaError("Raw JSON
                // for cache is missing", INTERNAL_ERROR), while a non-null rawJson gives
                // GmaSuccess(entry).
                return if (response.rawJson == null) {
                    GmaError("Raw JSON for cache is missing", ResultErrorCode.INTERNAL_ERROR)
                } else {
                    GmaSuccess(response)
                }
            }

            // Resumes the AdCloseHandler's manager for the ad-close path and discards the
            // manager's return value.
            3 -> {
                val coroutine_suspended = COROUTINE_SUSPENDED
                return if (resumeState != 0) {
                    if (resumeState != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    com.bumptech.glide.e.w(result)
                    Unit
                } else {
                    com.bumptech.glide.e.w(result)
                    val manager = (target as AdCloseHandler).manager
                    resumeState = 1
                    // The CUI name tags this resume call with the ad-close path.
                    val cuiName = CuiName.CUI_NAME_CENTRALIZED_MANAGER_RESUME_FOR_AD_CLOSE
                    // Only COROUTINE_SUSPENDED changes the result, and any other value from resume
                    // is replaced by Unit.
                    val appResumed = manager.resume(cuiName, this)
                    if (appResumed !== coroutine_suspended) {
                        Unit
                    } else {
                        coroutine_suspended
                    }
                }
            }

            // Calls refresh(false) on the StateRefresher target and returns its result, whether it
            // arrives directly or through resume.
            4 -> {
                val coroutine_suspended = COROUTINE_SUSPENDED
                return if (resumeState != 0) {
                    if (resumeState != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    com.bumptech.glide.e.w(result)
                    result
                } else {
                    com.bumptech.glide.e.w(result)
                    val refresher = target as StateRefresher
                    resumeState = 1
                    // The false argument is fixed; this body never asks for the other refresh
                    // mode.
                    val manager = refresher.refresh(false, this)
                    if (manager === coroutine_suspended) coroutine_suspended else manager
                }
            }

            // Warms up the service supplied by the ServiceWarmer's provider and then finishes with
            // Unit.
            5 -> {
                val coroutine_suspended = COROUTINE_SUSPENDED
                if (resumeState != 0) {
                    if (resumeState != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    com.bumptech.glide.e.w(result)
                } else {
                    com.bumptech.glide.e.w(result)
                    val warmer = target as ServiceWarmer
                    resumeState = 1
                    // The service is looked up on each first pass rather than cached, and a
                    // provider value that is not a WarmableService throws ClassCastException.
                    val service = warmer.serviceProvider.get() as WarmableService
                    if (service.warmUp(this) === coroutine_suspended) {
                        return coroutine_suspended
                    }
                }
                return Unit
            }

            // Runs the CacheCleaner's static clean on its target and finishes with Unit once it
            // completes.
            6 -> {
                val coroutine_suspended = COROUTINE_SUSPENDED
                return if (resumeState != 0) {
                    if (resumeState != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    com.bumptech.glide.e.w(result)
                    Unit
                } else {
                    com.bumptech.glide.e.w(result)
                    val cleaner = target as CacheCleaner
                    resumeState = 1
                    // Any non-suspended return from clean is dropped.
                    if (CacheCleaner.clean(cleaner, this) !== coroutine_suspended) {
                        Unit
                    } else {
                        coroutine_suspended
                    }
                }
            }

            // Two suspension points: label 1 waits out the connection-duration delay, and label 2
            // waits for connect.
            7 -> {
                val manager = target as PrewarmManager
                val coroutine_suspended = COROUTINE_SUSPENDED
                // Resuming with label 1 falls through to the connect step, and resuming with label
                // 2 means connect already finished, so Unit is returned.
                if (resumeState != 0) {
                    if (resumeState != 1) {
                        if (resumeState != 2) {
                            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        }
                        com.bumptech.glide.e.w(result)
                        return Unit
                    }
                    com.bumptech.glide.e.w(result)
                } else {
                    com.bumptech.glide.e.w(result)
                    // Example: if the gads:play_prewarm_manager_connection_duration flag is not
                    // set, the default built here is 180 seconds, and its rawValue is what gets
                    // passed to delay.
                    val flags = manager.flags
                    val connectionDuration = (flags.read(
                        SdkHelpers.durationFlag(
                            180,
                            TimeUnit2.SECONDS,
                            "gads:play_prewarm_manager_connection_duration",
                        ),
                        "gads:play_prewarm_manager_connection_duration",
                        FlagReaders.DURATION,
                    ) as TimeUtil).rawValue
                    // Label 1 is stored before delay so that resuming after the wait goes on to
                    // connect and does not delay again.
                    resumeState = 1
                    if (ContextRunner.delay(connectionDuration, this) === coroutine_suspended) {
                        return coroutine_suspended
                    }
                }
                // Reached on the first pass when delay returns at once, or on resume with label 1;
                // label 2 is then stored before connect.
                resumeState = 2
                if (PrewarmManager.connect(manager, this) === coroutine_suspended) {
                    return coroutine_suspended
                }
                return Unit
            }

            // Runs the initializer from the NativeComponent's dependencies and finishes with Unit.
            8 -> {
                val coroutine_suspended = COROUTINE_SUSPENDED
                return if (resumeState != 0) {
                    if (resumeState != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    com.bumptech.glide.e.w(result)
                    Unit
                } else {
                    com.bumptech.glide.e.w(result)
                    // The initializer is read from the target's dependencies on each first pass.
                    val nativeManager = (target as NativeComponent).dependencies.initializer
                    resumeState = 1
                    if (nativeManager.initialize(this) !== coroutine_suspended) {
                        Unit
                    } else {
                        coroutine_suspended
                    }
                }
            }

            // Loads settings through the SettingsClient's repository and finishes with Unit; the
            // load result itself is discarded.
            9 -> {
                val coroutine_suspended = COROUTINE_SUSPENDED
                if (resumeState != 0) {
                    if (resumeState != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    com.bumptech.glide.e.w(result)
                } else {
                    com.bumptech.glide.e.w(result)
                    val repository = (target as SettingsClient).repository
                    resumeState = 1
                    // The static load takes the repository as its first argument and this lambda
                    // as the continuation.
                    if (SettingsRepository.load(repository, this) === coroutine_suspended) {
                        return coroutine_suspended
                    }
                }
                return Unit
            }

            // Reads the first stored SdkSettings from the repository's DataStore and returns it,
            // or the default instance if there is none.
            10 -> {
                val coroutine_suspended = COROUTINE_SUSPENDED
                var outcome = result
                if (resumeState != 0) {
                    if (resumeState != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    com.bumptech.glide.e.w(result)
                } else {
                    com.bumptech.glide.e.w(result)
                    // The DataStore comes from the provider on each first pass; data is its flow
                    // of stored values.
                    val appResumeAwait = ((target as SettingsRepository).dataStoreProvider.get() as DataStore<*>).data
                    resumeState = 1
                    // firstOrNull yields the first value the flow emits or null, possibly after a
                    // suspension.
                    outcome = Awaiters.firstOrNull(appResumeAwait, this)
                    if (outcome === coroutine_suspended) {
                        return coroutine_suspended
                    }
                }
                // Example: an empty flow gives null, so SdkSettings.getDefaultInstance() is
                // returned; a value of another type throws ClassCastException.
                return outcome as SdkSettings? ?: SdkSettings.getDefaultInstance()
            }

            // Runs the StartupWork target once and finishes with Unit, dropping the work's own
            // return value.
            11 -> {
                val coroutine_suspended = COROUTINE_SUSPENDED
                if (resumeState != 0) {
                    if (resumeState != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    com.bumptech.glide.e.w(result)
                    return Unit
                }
                com.bumptech.glide.e.w(result)
                val work = target as StartupWork
                resumeState = 1
                return if (work.run(this) !== coroutine_suspended) {
                    Unit
                } else {
                    coroutine_suspended
                }
            }

            // Drains the EventQueue target and starts one dispatch coroutine per event; this body
            // never returns COROUTINE_SUSPENDED itself.
            12 -> {
                if (resumeState != 0) {
                    if (resumeState != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    com.bumptech.glide.e.w(result)
                } else {
                    com.bumptech.glide.e.w(result)
                    val queue = target as EventQueue
                    // Nothing here suspends, so label 1 is only ever seen if something else
                    // resumes this continuation, and then it just returns Unit.
                    resumeState = 1
                    // Take the pending events under the lock, then dispatch each one in its own coroutine.
                    val claimedEvents = synchronized(queue) {
                        // A copy is taken before clear, so clearing does not empty the list being
                        // iterated.
                        val events = CollectionUtils.toList(queue.pendingEvents)
                        queue.pendingEvents.clear()
                        // The flag is reset in the same locked block as the clear, so an event
                        // added after this point can schedule a new flush.
                        queue.flushScheduled.set(false)
                        events
                    }
                    // Each claimed entry must be a Pair of two Strings; a wrong type throws
                    // ClassCastException in the loop after the queue was already cleared, so the
                    // remaining claimed events are not dispatched.
                    @Suppress("UNCHECKED_CAST")
                    for (event in claimedEvents as List<Pair<Any?, Any?>>) {
                        // The first element of the pair becomes the event key and the second
                        // becomes its value.
                        val key = event.first as String
                        val value = event.second as String
                        val handler = SdkHandlers.defaultHandler
                        // The scope joins the shared base context with this coroutine's context
                        // minus its trace, handler and job elements, so the launched dispatch does
                        // not carry those three elements over.
                        ContextRunner.launch(
                            ContextRunner.createScope(
                                SharedContexts.base.plus(context)
                                    .minusKey(TraceElement.Key)
                                    .minusKey(HandlerElement.Key)
                                    .minusKey(JobElement.Key),
                            ),
                            null,
                            null,
                            EventDispatchTask(
                                null,
                                queue,
                                key,
                                value,
                                0,
                            ),
                            3,
                        )
                    }
                }
                // Returned right after launching, without waiting for any dispatch to finish.
                return Unit
            }

            // Runs the BackgroundTask's static run on the target and finishes with Unit.
            13 -> {
                val coroutine_suspended = COROUTINE_SUSPENDED
                return if (resumeState != 0) {
                    if (resumeState != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    com.bumptech.glide.e.w(result)
                    Unit
                } else {
                    com.bumptech.glide.e.w(result)
                    val runner = target as BackgroundTask
                    resumeState = 1
                    if (BackgroundTask.run(runner, this) !== coroutine_suspended) {
                        Unit
                    } else {
                        coroutine_suspended
                    }
                }
            }

            // Runs the RequestRunner's static execute on the target and finishes with Unit
            // whatever execute returns.
            14 -> {
                val coroutine_suspended = COROUTINE_SUSPENDED
                return if (resumeState != 0) {
                    if (resumeState != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    com.bumptech.glide.e.w(result)
                    Unit
                } else {
                    com.bumptech.glide.e.w(result)
                    val requestRunner = target as RequestRunner
                    resumeState = 1
                    // The second argument is always null in this body.
                    if (RequestRunner.execute(requestRunner, null, this) !== coroutine_suspended) {
                        Unit
                    } else {
                        coroutine_suspended
                    }
                }
            }

            // Starts the PreloadStarter's preloader and finishes with Unit, discarding what start
            // returns.
            15 -> {
                val coroutine_suspended = COROUTINE_SUSPENDED
                return if (resumeState != 0) {
                    if (resumeState != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    com.bumptech.glide.e.w(result)
                    Unit
                } else {
                    com.bumptech.glide.e.w(result)
                    val starter = target as PreloadStarter
                    resumeState = 1
                    // Only a suspension marker is passed upward; any direct result of start is
                    // replaced by Unit.
                    val fetchResult = starter.preloader.start(this)
                    if (fetchResult === coroutine_suspended) coroutine_suspended else Unit
                }
            }

            // Waits the configured initial delay and then starts the DelayedStarter synchronously.
            16 -> {
                val starter = target as DelayedStarter
                val coroutine_suspended = COROUTINE_SUSPENDED
                if (resumeState != 0) {
                    if (resumeState != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    com.bumptech.glide.e.w(result)
                } else {
                    com.bumptech.glide.e.w(result)
                    val initDelayMs = starter.config.initDelayMs
                    resumeState = 1
                    // Example: an initDelayMs of 500 suspends here for that delay, and on resume
                    // label 1 goes on to start.
                    if (ContextRunner.delay(initDelayMs, this) === coroutine_suspended) {
                        return coroutine_suspended
                    }
                }
                // Reached on both paths, right away when delay returned without suspending or
                // after a resume with label 1.
                DelayedStarter.start(starter)
                return Unit
            }

            // Runs the WorkScheduler's worker once and finishes with Unit.
            17 -> {
                val coroutine_suspended = COROUTINE_SUSPENDED
                return if (resumeState != 0) {
                    if (resumeState != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    com.bumptech.glide.e.w(result)
                    Unit
                } else {
                    com.bumptech.glide.e.w(result)
                    val worker = (target as WorkScheduler).worker
                    resumeState = 1
                    if (worker.work(this) !== coroutine_suspended) {
                        Unit
                    } else {
                        coroutine_suspended
                    }
                }
            }

            // Runs the SessionUpdater's static update on the target and finishes with Unit.
            18 -> {
                val coroutine_suspended = COROUTINE_SUSPENDED
                return if (resumeState != 0) {
                    if (resumeState != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    com.bumptech.glide.e.w(result)
                    Unit
                } else {
                    com.bumptech.glide.e.w(result)
                    val updater = target as SessionUpdater
                    resumeState = 1
                    if (SessionUpdater.update(updater, this) !== coroutine_suspended) {
                        Unit
                    } else {
                        coroutine_suspended
                    }
                }
            }

            // Executes the ShutdownHook's action and finishes with Unit.
            19 -> {
                val coroutine_suspended = COROUTINE_SUSPENDED
                return if (resumeState != 0) {
                    if (resumeState != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    com.bumptech.glide.e.w(result)
                    Unit
                } else {
                    com.bumptech.glide.e.w(result)
                    val action = (target as ShutdownHook).action
                    resumeState = 1
                    if (action.execute(this) !== coroutine_suspended) {
                        Unit
                    } else {
                        coroutine_suspended
                    }
                }
            }

            // Runs the SyncTask's static sync on the target and finishes with Unit.
            20 -> {
                val coroutine_suspended = COROUTINE_SUSPENDED
                return if (resumeState != 0) {
                    if (resumeState != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    com.bumptech.glide.e.w(result)
                    Unit
                } else {
                    com.bumptech.glide.e.w(result)
                    val syncTask = target as SyncTask
                    resumeState = 1
                    if (SyncTask.sync(syncTask, this) !== coroutine_suspended) {
                        Unit
                    } else {
                        coroutine_suspended
                    }
                }
            }

            // Awaits the DeferredResult target and finishes with Unit, so the awaited value is not
            // passed on.
            21 -> {
                val coroutine_suspended = COROUTINE_SUSPENDED
                return if (resumeState != 0) {
                    if (resumeState != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    com.bumptech.glide.e.w(result)
                    Unit
                } else {
                    com.bumptech.glide.e.w(result)
                    val deferred = target as DeferredResult
                    resumeState = 1
                    // The awaited value is dropped; only the fact that await completed matters to
                    // this body.
                    if (deferred.await(this) !== coroutine_suspended) {
                        Unit
                    } else {
                        coroutine_suspended
                    }
                }
            }

            // Sends Unit through the BannerJob target and finishes with Unit.
            22 -> {
                val coroutine_suspended = COROUTINE_SUSPENDED
                return if (resumeState != 0) {
                    if (resumeState != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    com.bumptech.glide.e.w(result)
                    Unit
                } else {
                    com.bumptech.glide.e.w(result)
                    val channel = target as BannerJob
                    resumeState = 1
                    // The continuation is the first argument and the element Unit is the second.
                    val loadResult = channel.send(this, Unit)
                    if (loadResult === coroutine_suspended) coroutine_suspended else Unit
                }
            }

            // Invokes the SuspendBlock target once and finishes with Unit.
            23 -> {
                val coroutine_suspended = COROUTINE_SUSPENDED
                return if (resumeState != 0) {
                    if (resumeState != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    com.bumptech.glide.e.w(result)
                    Unit
                } else {
                    com.bumptech.glide.e.w(result)
                    val block = target as SuspendBlock
                    resumeState = 1
                    if (block.invoke(this) !== coroutine_suspended) {
                        Unit
                    } else {
                        coroutine_suspended
                    }
                }
            }

            // Loads stored AppSettings, checks them, parses their JSON with Gson and applies them,
            // with label 1 for the read and label 2 for the apply.
            25 -> {
                val loader = target as AppSettingsLoader
                val coroutine_suspended = COROUTINE_SUSPENDED
                var outcome = result
                // Label 2 means applySettings already finished, so only Unit is left to return;
                // label 1 falls through with the read value as outcome.
                if (resumeState != 0) {
                    if (resumeState != 1) {
                        if (resumeState != 2) {
                            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        }
                        com.bumptech.glide.e.w(result)
                        return Unit
                    }
                    com.bumptech.glide.e.w(result)
                } else {
                    com.bumptech.glide.e.w(result)
                    val appSettings =
                        (loader.settingsStore.dataStoreProvider.get() as DataStore<*>).data
                    // Label 1 is stored before the read so that a resumed read continues at the
                    // checks below.
                    resumeState = 1
                    outcome = Awaiters.firstOrNull(appSettings, this)
                    if (outcome === coroutine_suspended) {
                        return coroutine_suspended
                    }
                }
                // A null read ends the body with Unit; a non-null value of another type throws
                // ClassCastException.
                val appSettingsResponse = outcome as AppSettings? ?: return Unit
                val appSettingsJsonString: String = appSettingsResponse.getAppSettingsJson()
                // Example: settings with version 1, or with an empty JSON string, return Unit
                // without parsing or applying anything.
                if (appSettingsJsonString.length == 0 || appSettingsResponse.getVersion() < 2) {
                    return Unit
                }
                // The expiry check runs only when the
                // gads:app_settings_expiry_check_on_init:enabled flag is true (default false), and
                // then expired settings are skipped.
                val flags = loader.flags
                if ((flags.read(
                        false,
                        "gads:app_settings_expiry_check_on_init:enabled",
                        FlagReaders.BOOLEAN,
                    ) as Boolean) && !loader.isUnexpired(appSettingsResponse)
                ) {
                    return Unit
                }
                var jsonObject: JsonObject? = null
                // Parsing happens after the checks, so rejected settings are never parsed.
                try {
                    val parsed: JsonObject = Gson().fromJson(
                        appSettingsResponse.getAppSettingsJson(),
                        JsonObject::class.java,
                    )
                    jsonObject = parsed
                } catch (e: Exception) {
                    // A parse exception is not rethrown; its message, or the class name when there
                    // is no message, is added to the list that StringHelpers returns for the
                    // throwable.
                    @Suppress("UNCHECKED_CAST")
                    (StringHelpers.forThrowable(e).messages as ArrayList<String>).add(e.message ?: e.javaClass.name)
                }
                // Only a successful parse reaches applySettings; a failed parse ends the body with
                // Unit.
                if (jsonObject == null) {
                    return Unit
                }
                // Label 2 is stored before apply, so a resume after applySettings lands in the
                // branch that returns Unit.
                resumeState = 2
                return if (loader.applySettings(appSettingsResponse, jsonObject, this) === coroutine_suspended) {
                    coroutine_suspended
                } else {
                    Unit
                }
            }

            // Executes the CleanupHook's action and finishes with Unit.
            26 -> {
                val coroutine_suspended = COROUTINE_SUSPENDED
                return if (resumeState != 0) {
                    if (resumeState != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    com.bumptech.glide.e.w(result)
                    Unit
                } else {
                    com.bumptech.glide.e.w(result)
                    val action = (target as CleanupHook).action
                    resumeState = 1
                    if (action.execute(this) !== coroutine_suspended) {
                        Unit
                    } else {
                        coroutine_suspended
                    }
                }
            }

            // Runs the CentralizedManager's static process on the target and finishes with Unit.
            27 -> {
                val coroutine_suspended = COROUTINE_SUSPENDED
                return if (resumeState != 0) {
                    if (resumeState != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    com.bumptech.glide.e.w(result)
                    Unit
                } else {
                    com.bumptech.glide.e.w(result)
                    val manager = target as CentralizedManager
                    resumeState = 1
                    if (CentralizedManager.process(manager, this) !== coroutine_suspended) {
                        Unit
                    } else {
                        coroutine_suspended
                    }
                }
            }

            // Invokes the ActionCallback target and returns its result, either directly or as the
            // resume value.
            28 -> {
                val coroutine_suspended = COROUTINE_SUSPENDED
                if (resumeState != 0) {
                    if (resumeState != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    com.bumptech.glide.e.w(result)
                    return result
                }
                com.bumptech.glide.e.w(result)
                val initState = target as ActionCallback<Any?>
                resumeState = 1
                val initDone = initState.invoke(this)
                // A direct result is returned unchanged, so the callback's value becomes this
                // lambda's result.
                return if (initDone === coroutine_suspended) coroutine_suspended else initDone
            }
        }

        // Reached for any caseIndex outside 0–28, which is 29 when built through create; it
        // collects signals through the SignalCollector target.
        val coroutine_suspended = COROUTINE_SUSPENDED
        var outcome = result
        // Same label rules as the cases above: 0 collects, 1 takes the collected result from the
        // resume value, and any other label throws.
        if (resumeState != 0) {
            if (resumeState != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            com.bumptech.glide.e.w(result)
        } else {
            com.bumptech.glide.e.w(result)
            val appStartOpenAdListParser = target as SignalCollector
            resumeState = 1
            // The static collect takes the target as its first argument and this lambda as the
            // continuation.
            outcome = SignalCollector.collect(appStartOpenAdListParser, this)
            if (outcome === coroutine_suspended) {
                return coroutine_suspended
            }
        }
        // The collected value must be a SuspendResult, otherwise a ClassCastException is thrown.
        val segmentListResult = outcome as SuspendResult
        return when (segmentListResult) {
            is GmaSuccess -> SignalSuccess()
            is GmaFailure -> {
                // Timeouts are a kind of GmaFailure and are checked first, but both branches end
                // in the same return value.
                if (segmentListResult is GmaTimeout) {
                    val code = SignalErrorCode.TIMEOUT
                    val errorCode = LoadErrorCode.INTERNAL_ERROR
                } else {
                    val code = SignalErrorCode.INTERNAL_ERROR
                    val message = SdkHelpers.errorMessage(segmentListResult)
                }
                // Every failure, timeout or not, is returned as IndexedHandler(29), while a
                // GmaSuccess maps to a new SignalSuccess.
                IndexedHandler(29)
            }
            else -> throw UnreachableBranchException(0, 0)
        }
    }

    /**
     * Makes a fresh continuation for the same target and body; value is not used, and the new
     * instance starts at resumeState 0.
     */
    override fun create(value: Any?, completion: Continuation<Any?>): Continuation<Any?> {
        return when (caseIndex) {
            0 -> CoroutineTask(target, completion, 0)
            1 -> CoroutineTask(target, completion, 1)
            2 -> CoroutineTask(target, completion, 2)
            3 -> CoroutineTask(target, completion, 3)
            4 -> CoroutineTask(target, completion, 4)
            5 -> CoroutineTask(target, completion, 5)
            6 -> CoroutineTask(target, completion, 6)
            7 -> CoroutineTask(target, completion, 7)
            8 -> CoroutineTask(target, completion, 8)
            9 -> CoroutineTask(target, completion, 9)
            10 -> CoroutineTask(target, completion, 10)
            11 -> CoroutineTask(target, completion, 11)
            12 -> CoroutineTask(target, completion, 12)
            13 -> CoroutineTask(target, completion, 13)
            14 -> CoroutineTask(target, completion, 14)
            15 -> CoroutineTask(target, completion, 15)
            16 -> CoroutineTask(target, completion, 16)
            17 -> CoroutineTask(target, completion, 17)
            18 -> CoroutineTask(target, completion, 18)
            19 -> CoroutineTask(target, completion, 19)
            20 -> CoroutineTask(target, completion, 20)
            21 -> CoroutineTask(target, completion, 21)
            22 -> CoroutineTask(target, completion, 22)
            23 -> CoroutineTask(target, completion, 23)
            // Case 24 copies the current resumeState as the step, so the step survives into the
            // new instance.
            24 -> CoroutineTask(target as InitializationTaskAdapter, resumeState, completion)
            25 -> CoroutineTask(target, completion, 25)
            26 -> CoroutineTask(target, completion, 26)
            27 -> CoroutineTask(target, completion, 27)
            28 -> CoroutineTask(target, completion, 28)
            else -> CoroutineTask(target, completion, 29)
        }
    }
}
