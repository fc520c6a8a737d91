/*
 * Runs one of four suspend bodies, chosen by caseId, as a resumable state machine. Each call to
 * invokeSuspend continues at label, stores what later steps need in stateX, stateY and stateZ
 * before a suspending call, and returns COROUTINE_SUSPENDED whenever that call suspends. create
 * and invoke build a fresh instance with the same inputs and a new completion, so a run starts at
 * label 0. Cases 1 and 3 fetch a SuspendResult and, on hv0, copy its payload onto the vz owner
 * while holding a lock that a finally block releases. Case 2 obtains a map of adapter entries,
 * starts one AdapterTask per entry and waits for all of them.
 */
package ads.ui

import ads_mobile_sdk.av0
import ads_mobile_sdk.av2
import ads_mobile_sdk.dt2
import ads_mobile_sdk.eq2
import ads_mobile_sdk.fw0
import ads_mobile_sdk.hh3
import ads_mobile_sdk.hv0
import ads_mobile_sdk.ih1
import ads_mobile_sdk.iu0
import ads_mobile_sdk.jr
import ads_mobile_sdk.kh3
import ads_mobile_sdk.ki_2
import ads_mobile_sdk.mv0
import ads_mobile_sdk.ou0
import ads_mobile_sdk.pp
import ads_mobile_sdk.rg3
import ads_mobile_sdk.s8
import ads_mobile_sdk.sy2
import ads_mobile_sdk.tu0
import ads_mobile_sdk.uw0
import ads_mobile_sdk.ux2
import ads_mobile_sdk.vz
import ads_mobile_sdk.wi3
import ads_mobile_sdk.xh3

import android.graphics.Bitmap
import android.graphics.Rect
import android.os.SystemClock

import bidding.AdapterTask
import format.AdFormatOwner
import app.ads2.UnreportedException
import app.ads2.SuspendResult
import banner.AdSize

import g6.u1_2

import java.util.Collections
import java.util.concurrent.CancellationException

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.TimeoutCancellationException

// Suspend lambda whose body is selected by caseId; label holds the resume point.
class SuspendTask : cm.j, Function1<Any?, Any?> {
	/**
	 * Set once by a constructor. Any value other than 0, 1 or 2 runs the last branch, and create
	 * or invoke rebuilds it as 3.
	 */
	val caseId: Int

	/**
	 * Set just before each suspending call so the next resume continues after that call. A label
	 * outside a branch's expected values throws IllegalStateException.
	 */
	var label: Int = 0
	val arg: Any?
	var stateX: Any? = null
	var stateY: Any? = null
	var stateZ: Any? = null

	/**
	 * For cases 1 and 3 only arg is carried over, so the state fields restart at null.
	 */
	override fun create(completion: Continuation<Any?>): Continuation<Any?> {
		when (caseId) {
			0 -> return SuspendTask(stateX, stateY, stateZ, arg, completion, 0)
			1 -> return SuspendTask(arg as vz, completion, 1)
			2 -> return SuspendTask(stateX, stateY, stateZ, arg, completion, 2)
			else -> return SuspendTask(arg as vz, completion, 3)
		}
	}

	override fun invoke(p1: Any?): Any? {
		when (caseId) {
			// Cases 0 and 2 go through create, while cases 1 and 3 construct the same instance
			// directly.
			0 -> return (create(p1 as Continuation<Any?>) as SuspendTask).invokeSuspend(Unit)
			1 -> return SuspendTask(arg as vz, p1 as Continuation<Any?>, 1).invokeSuspend(Unit)
			2 -> return (create(p1 as Continuation<Any?>) as SuspendTask).invokeSuspend(Unit)
			else -> return SuspendTask(arg as vz, p1 as Continuation<Any?>, 3).invokeSuspend(Unit)
		}
	}

	override fun invokeSuspend(result: Any?): Any? {
		when (caseId) {
			0 -> {
				var suspended: Any? = COROUTINE_SUSPENDED
				when (label) {
					0 -> {
						com.bumptech.glide.e.w(result)
						val context = stateX as CoroutineContext
						val task = MultiTaskSuspendLambda2(
							stateY as CornerScanner, stateZ as Rect,
							context,
							arg as Bitmap, null, 0
						)
						// On resume, label 1 returns the resumed result as the lambda's result.
						label = 1
						val outcome = wm.e0_2.N(task, context, this)
						// Both paths return outcome: either the value itself or the suspension
						// marker.
						if (outcome != suspended) {
							suspended = outcome
						}
					}

					1 -> {
						com.bumptech.glide.e.w(result)
						suspended = result
					}

					else ->
						throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
				}
				return suspended
			}
			1 -> {
				var owner = arg as vz
				val suspended: Any? = COROUTINE_SUSPENDED
				val lock: fn.c_2
				val response: SuspendResult
				// Label 2 means the lambda is resuming after lock.e, so the saved response, lock
				// and owner are restored instead of being fetched again.
				if (label == 2) {
					owner = stateZ as vz
					lock = stateY as fn.c_2
					response = stateX as hv0
					com.bumptech.glide.e.w(result)
				} else {
					val outcome: Any?
					when (label) {
						0 -> {
							com.bumptech.glide.e.w(result)
							val fetcher = owner.k
							label = 1
							outcome = ki_2.a(fetcher, this)
							if (outcome == suspended) {
								return suspended
							}
						}

						1 -> {
							com.bumptech.glide.e.w(result)
							outcome = result
						}

						else ->
							throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
					}
					response = outcome as SuspendResult
					// Any result other than hv0 is returned unchanged and never touches the lock.
					if (response !is hv0) {
						return response
					}
					lock = owner.K
					// These are saved before lock.e because a suspended call resumes through the
					// label 2 branch, which reads them back.
					stateX = response
					stateY = lock
					stateZ = owner
					label = 2
					if (lock.e(this) == suspended) {
						return suspended
					}
				}
				try {
					// The assignment runs only while the lock is held, and the finally block calls
					// g(null) even if the cast throws.
					owner.L = (response as hv0).b_4 as jr
				} finally {
					lock.g(null)
				}
				return response
			}
			2 -> {
				val manager = stateX as sy2
				val suspended: Any? = COROUTINE_SUSPENDED
				val map: Map<*, *>
				if (label == 0) {
					com.bumptech.glide.e.w(result)
					val parentConfig = manager.j.a
					val adapterList = parentConfig?.n
					// When manager.j.a supplies n, the map is built locally without suspending.
					// Otherwise it comes from manager.c.a, which resumes at label 1.
					if (adapterList != null) {
						val adapters = LinkedHashMap<Any?, Any?>()
						map = adapters
						// The key is the string form of the first rtb_adapters element. Entries
						// with no array, an empty array or an empty first string are skipped. For
						// example, {"rtb_adapters":["x"],"data":{"k":"v"}} gives key "x" with k
						// mapped to v in the builder's map.
						for (jsonArray in adapterList.b_4) {
							val adapterJson = (jsonArray as com.google.gson.n_2).i()
							val rtbAdapters = adapterJson.v("rtb_adapters")
							val element: String =
								if (rtbAdapters != null && rtbAdapters.b_4.size > 0) {
									val first = rtbAdapters.first()
									(first as com.google.gson.n_2).n()
								} else {
									""
								}
							if (element.isEmpty()) continue
							val builder: iu0 = pp.s()
							builder.`b$1`()
							(builder.b_4 as pp).b(element)
							builder.`b$1`()
							val current = builder.b_4 as pp
							// Flags 2 and 4 are ORed into the value read by pp.c, each step paired
							// with a boolean set to true.
							pp.f(current, pp.c(current) or 2)
							pp.h(current, true)
							builder.`b$1`()
							val refreshed = builder.b_4 as pp
							pp.f(refreshed, pp.c(refreshed) or 4)
							pp.g(refreshed, true)
							val data = adapterJson.u("data")
							val dataObject = data?.i()
							if (dataObject != null) {
								val iterator = dataObject.b.entries.iterator()
								while (iterator.hasNext()) {
									val entry = iterator.next() as Map.Entry<*, *>
									Collections.unmodifiableMap(
										Collections.unmodifiableMap(
											pp.d(builder.b_4 as pp)
										)
									)
									val key = entry.key as String
									val s = (entry.value as com.google.gson.n_2).n()
									builder.`b$1`()
									(builder.b_4 as pp).p().put(key, s)
								}
							}
							// A repeated key replaces the earlier value but keeps the position of
							// its first insertion in the LinkedHashMap.
							adapters.put(element, builder.a() as pp)
						}
					} else {
						val signalSource = manager.c
						val formatKey = (stateY as AdFormatOwner).k()
						val requestKey = (stateZ as av2).a

						label = 1
						val outcome = signalSource.a(formatKey, requestKey, this)
						if (outcome == suspended) {
							return suspended
						}
						map = outcome as Map<*, *>
					}
				} else if (label == 1) {
					com.bumptech.glide.e.w(result)
					map = result as Map<*, *>
				} else {
					if (label != 2) {
						throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
					}
					com.bumptech.glide.e.w(result)
					return Unit
				}
				val job: CompletableJob = wm.e0_2.e()
				val formatOwner = stateY as AdFormatOwner
				val unitInfo = stateZ as av2
				val adSize = arg as AdSize
				// The list gets one entry per map entry, and every launch receives the same job.
				// An empty map gives an empty list.
				val list = ArrayList<Any>(map.size)
				for (entry in map.entries) {
					val scope = manager.f
					val task = AdapterTask(manager, entry, formatOwner, map, unitInfo, adSize, null, 1)
					list.add(
						wm.e0_2.A(
							scope,
							job,
							null,
							an.f(task, null),
							2
						)
					)
				}
				// After the wait on the list, resumption at label 2 returns Unit.
				label = 2
				if (wm.e0_2.z(list, this) == suspended) {
					return suspended
				}
				return Unit
			}
			else -> {
				val suspended: Any? = COROUTINE_SUSPENDED
				val owner: vz
				val lock: fn.a_2
				val response: SuspendResult
				if (label == 3) {
					owner = stateZ as vz
					lock = stateY as fn.a_2
					response = stateX as SuspendResult
					com.bumptech.glide.e.w(result)
				} else {
					// Labels 1 and 2 restore the trace from stateX instead of creating one. Both
					// labels resume the same way.
					val resumed = label != 0
					val trace: rg3
					val nextLabel: Int
					when (label) {
						0 -> {
							com.bumptech.glide.e.w(result)
							val source = arg as vz
							val tracer = source.q
							val cuiName = fw0.CUI_NAME_GET_TRUSTLESS_TOKEN
							val noExtras = wl.u_2.b_4
							val traceConfig = kh3(eq2(), ih1(), dt2(), s8())
							// If hh3.b().a is non-null the trace comes from hh3.a and the resume
							// label is 2. Otherwise ux2.a builds it from tracer and traceConfig
							// with label 1.
							if (hh3.b().a != null) {
								trace = hh3.a(cuiName, noExtras, true)
								nextLabel = 2
							} else {
								trace = ux2.a(tracer, cuiName, noExtras, traceConfig)
								nextLabel = 1
							}
						}

						1, 2 -> {
							trace = stateX as rg3
							nextLabel = label
						}

						else ->
							throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
					}
					response = try {
						val outcome: Any?
						if (resumed) {
							com.bumptech.glide.e.w(result)
							outcome = result
						} else {
							val tokenProvider = (arg as vz).s.get() as wi3
							// The trace is stored before suspending so a resume can reach it
							// through stateX.
							stateX = trace
							stateY = trace
							label = nextLabel
							outcome = tokenProvider.a(this)
							if (outcome == suspended) {
								return suspended
							}
						}
						val value = outcome as SuspendResult
						// An av0 result is passed to xh3.a with false and is still returned.
						if (value is av0) {
							xh3.a(value, false)
						}
						value
					} catch (error: Throwable) {
						// Records the failure on the trace, then rethrows it wrapped by kind; the trace is closed either way.
						try {
							trace.b(error)
							// UnreportedException is rethrown unchanged and skips trace.a; every
							// other error is recorded and then wrapped by type.
							if (error is UnreportedException) {
								throw error
							}
							trace.a(error)
							// TimeoutCancellationException extends CancellationException, so it
							// must be checked first. Otherwise it would be wrapped as ou0 instead
							// of uw0.
							if (error is TimeoutCancellationException) {
								throw uw0(error)
							}
							if (error is CancellationException) {
								throw ou0(error)
							}
							// An mv0 is recorded and rethrown unchanged. Any other error not
							// handled above becomes tu0.
							if (error is mv0) {
								throw error
							}
							throw tu0(error)
						} catch (rethrown: Throwable) {
							try {
								throw rethrown
							} finally {
								u1_2.q(trace, rethrown)
							}
						}
					}
					u1_2.q(trace, null)
					// A non-hv0 result returns without locking, after u1_2.q has already run with
					// null.
					if (response !is hv0) {
						return response
					}

					owner = arg as vz
					val tokenLock = owner.N
					// Saved for the label 3 branch, which restores response, lock and owner if
					// tokenLock.e suspends.
					stateX = response
					stateY = tokenLock
					stateZ = owner
					label = 3
					if (tokenLock.e(this) == suspended) {
						return suspended
					}
					lock = tokenLock
				}
				try {
					// Both fields are written under the lock. Q is the elapsed-realtime reading as
					// a millisecond Duration, so a reading of 12000 gives 12 seconds.
					owner.O = (response as hv0).b_4 as String
					owner.Q = SystemClock.elapsedRealtime().toDuration(DurationUnit.MILLISECONDS)
				} finally {
					(lock as fn.c_2).g(null)
				}
				return response
			}
		}
	}

	/**
	 * Used for cases 1 and 3, where arg is the vz owner and the state fields start at null.
	 */
	constructor(
		owner: vz,
		completion: Continuation<Any?>?,
		caseId: Int
	) : super(1, completion) {
		this.caseId = caseId
		arg = owner
	}

	/**
	 * Used for cases 0 and 2, whose bodies read their inputs from the three state fields and arg.
	 */
	constructor(
		stateX: Any?,
		stateY: Any?,
		stateZ: Any?,
		arg: Any?,
		completion: Continuation<Any?>?,
		caseId: Int
	) : super(1, completion) {
		this.caseId = caseId
		this.stateX = stateX
		this.stateY = stateY
		this.stateZ = stateZ
		this.arg = arg
	}
}
