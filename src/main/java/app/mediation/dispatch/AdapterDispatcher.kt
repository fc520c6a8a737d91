/*
 * Packs five captured values and a case number into one ActionCallback, so that one class can
 * serve as many different callbacks. When invoked, caseId picks a branch that casts the stored
 * values and the incoming argument to that branch's types, forwards all six to a static a(...)
 * function and returns its result. Any caseId outside 0 to 18 runs the quick setup branch. That
 * branch checks a textual acknowledgement step by step against the nonce held in first and turns
 * it into a single QuickSetupSuccess or QuickSetupFailure. The result is launched as a ServiceTask
 * on the RemoteService in second, together with the remaining fields, and invoke returns Unit.
 */
package app.mediation.dispatch

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.util.DisplayMetrics
import android.view.View
import android.widget.TextView
import com.applovin.sdk.AppLovinAdSize
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import com.monetization.ads.mediation.banner.MediatedBannerAdapter
import com.monetization.ads.mediation.banner.c_2
import com.monetization.ads.mediation.interstitial.MediatedInterstitialAdapter
import com.yandex.mobile.ads.mediation.applovin.alj
import com.yandex.mobile.ads.mediation.applovin.all
import com.yandex.mobile.ads.mediation.applovin.alm
import com.yandex.mobile.ads.mediation.applovin.aln
import com.yandex.mobile.ads.mediation.applovin.alr
import com.yandex.mobile.ads.mediation.applovin.j
import com.yandex.mobile.ads.mediation.mintegral.mih
import com.yandex.mobile.ads.mediation.mintegral.mik
import java.util.regex.Pattern
import app.callbacks.ActionCallback
import kotlin.jvm.internal.Ref
import net.talnetia.app.service.RemoteService
import org.json.JSONObject
import app.remote.RemoteCallback
import app.remote.RemoteInterfaceStub
import app.remote.StartedListener
import app.coroutines.ContextRunner
import app.quicksetup.QuickSetupAck
import app.quicksetup.QuickSetupFailure
import app.quicksetup.QuickSetupJson
import app.quicksetup.QuickSetupSuccess
import app.tasks.ServiceTask
import yads.a81
import yads.b51
import yads.ca1
import yads.d75
import yads.dt
import yads.g05
import yads.ge3
import yads.gn_2
import yads.h51
import yads.he1
import yads.hw0
import yads.ii2
import yads.kj1
import yads.kw0
import yads.l23
import yads.ma3
import yads.my1
import yads.o61
import yads.ou1
import yads.p41
import yads.qw0
import yads.qy1
import yads.rp1
import yads.s41
import yads.sj1
import yads.sk1
import yads.t61
import yads.u51
import yads.w7_2
import yads.xo0
import yads.y91
import yads.yj1

/**
 * The five values have no fixed meaning of their own: each branch of invoke reads them as
 * different types, so the caseId given at construction must match the values passed with it.
 */
class AdapterDispatcher(
	val first: Any?,
	val second: Any?,
	val third: Any?,
	val fourth: Any?,
	val fifth: Any?,
	val caseId: Int
) : ActionCallback {

	override fun invoke(value: Any?): Any {
		// Cases 0 to 18 follow one pattern: cast, forward to a static a(...) and return at once,
		// so none of them reaches the quick setup code below; a value of the wrong type fails at
		// its cast.
		when(caseId) {
			0 -> {
				val t0 = first as gn_2
				val t1: w7_2 = second as w7_2
				val t2: c_2 = third as c_2
				val t3: ma3 = fourth as ma3
				val t4: l23 = fifth as l23
				val t5: ge3 = value as ge3
				return c_2.a(t0,t1,t2,t3,t4,t5)
			}
			1 -> {
				val t0: all = first as all
				val t1: MediatedInterstitialAdapter.MediatedInterstitialAdapterListener = second as MediatedInterstitialAdapter.MediatedInterstitialAdapterListener
				val t2: alj = third as alj
				val t3: Context = fourth as Context
				val t4: alr = fifth as alr
				val t5: j = value as j
				return all.a(t0,t1,t2,t3,t4,t5)
			}
			2 -> {
				val context = first as Context
				val adSize = second as AppLovinAdSize
				val alm = third as alm

				val listener = fourth as MediatedBannerAdapter.MediatedBannerAdapterListener
				val aln = fifth as aln
				val mediationDataParser = value as j
				// The local alm shadows the imported class of the same name, so the call spells
				// out the package to reach the class's static a.
				return com.yandex.mobile.ads.mediation.applovin.alm.a(context,adSize,alm,listener,aln,mediationDataParser)
			}
			3 -> {
				// ObjectRef is Kotlin's box for a captured mutable variable, so the callee can
				// read or replace a value it shares with whoever built this callback.
				val vw = first as Ref.ObjectRef<Any?>
				val coroutineContext = second as xo0
				val set = third as String
				val touchDelegates = fourth as d75
				val t4 = fifth as dt
				val t5 = value
				return d75.a(vw,coroutineContext,set,touchDelegates,t4,t5)
			}
			4 -> {
				val context = first as TextView
				val mediaViewId = second as my1
				val target = third as my1
				val accuracy = fourth as my1
				val t4 = fifth as qy1
				val payload = value as JSONObject

				return g05.a(context,mediaViewId,target,accuracy,t4,payload)
			}
			5 -> {
				val t0 = first as u51
				val t1 = second as h51
				val t2 = third as dt
				val t3 = fourth as b51
				val t4 = fifth as qy1
				val t5 = value as ii2
				return h51.a(t0,t1,t2,t3,t4,t5)
			}
			6 -> {
				val t0 = first as h51
				val t1 = second as u51
				val t2 = third as dt
				val t3 = fourth as b51
				val t4 = fifth as ou1
				val t5 = value as Uri
				// Cases 5 and 6 both call h51.a, but with the first two arguments in opposite
				// order and different trailing types, so each resolves to a different overload.
				return h51.a(t0,t1,t2,t3,t4,t5)
			}
			7 -> {
				val t0 = first as hw0
				val t1 = second as View
				val t2 = third as dt
				val t3 = fourth as Drawable
				// Casts to generic types such as List<Bitmap> check only the raw class at runtime
				// because element types are erased; a wrong element shows up later, inside the
				// callee.
				val t4 = fifth as List<Bitmap>
				val t5 = value
				return hw0.a(t0,t1,t2,t3,t4,t5)
			}
			8 -> {
				val t0 = first as p41
				val t1 = second as s41
				val t2 = third as qy1
				val t3 = fourth as my1
				val t4 = fifth as my1
				val t5 = value
				return p41.a(t0,t1,t2,t3,t4,t5)
			}
			9 -> {
				val t0 = first as qw0
				val t1 = second as View
				val t2 = third as xo0
				val t3 = fourth as kw0
				val t4 = fifth as qy1
				val t5 = value as rp1
				return qw0.a(t0,t1,t2,t3,t4,t5)
			}
			10 -> {
				val t0 = first as sj1
				val t1 = second as yj1
				val t2 = third as qy1
				val t3 = fourth as kj1
				val t4 = fifth as dt
				val t5 = value
				return sj1.a(t0,t1,t2,t3,t4,t5)
			}
			11 -> {
				val t0 = first as sk1
				val t1 = second as y91
				val t2 = third as ca1
				val t3 = fourth as qy1
				val t4 = fifth as xo0
				val t5 = value
				return sk1.a(t0,t1,t2,t3,t4,t5)
			}
			12 -> {
				val t0 = first as sk1
				val t1 = second as y91
				val t2 = third as he1
				val t3 = fourth as DisplayMetrics
				val t4 = fifth as qy1
				val t5 = value as List<String>
				return sk1.a(t0,t1,t2,t3,t4,t5)
			}
			// Cases 13 to 17 all reach t61.a; which overload runs is fixed by the static types
			// cast in each branch, not by caseId at runtime.
			13 -> {
				val t0 = first as o61
				val t1 = second as qy1
				val t2 = third as a81
				val t3 = fourth as t61
				val t4 = fifth as dt
				val t5 = value
				return t61.a(t0,t1,t2,t3,t4,t5)
			}
			14 -> {
				val t0 = first as t61
				val t1 = second as ArrayList<ma3>
				val t2 = third as a81
				val t3 = fourth as xo0
				val t4 = fifth as qy1
				val t5 = value as Int
				return t61.a(t0,t1,t2,t3,t4,t5)
			}
			15 -> {
				val t0 = first as t61
				val t1 = second as a81
				val t2 = third as dt
				val t3 = fourth as o61
				val t4 = fifth as o61
				val t5 = value as Int
				return t61.a(t0,t1,t2,t3,t4,t5)
			}
			16 -> {
				val t0 = first as t61
				val t1 = second as a81
				val t2 = third as my1
				val t3 = fourth as qy1
				val t4 = fifth as my1
				val t5 = value
				return t61.a(t0,t1,t2,t3,t4,t5)
			}
			17 -> {
				val t0 = first as List<qy1>
				val t1 = second as ActionCallback
				val t2 = third as qy1
				val t3 = fourth as t61
				val t4 = fifth as dt
				val t5 = value
				return t61.a(t0,t1,t2,t3,t4,t5)
			}
			18 -> {
				val t0 = first as mik
				val t1 = second as Context
				val t2 = third as String
				val t3 = fourth as String
				val t4 = fifth as Boolean
				val t5 = value as ActionCallback
				return mih.a(t0,t1,t2,t3,t4,t5)
			}
		}

		// Every other caseId lands here: first holds the nonce the ack must echo, second the
		// service that runs the follow-up task, and the other three are handed on unchanged.
		val t0: String = first as String
		val t1: RemoteService = second as RemoteService
		val t2: RemoteInterfaceStub = third as RemoteInterfaceStub
		val t3: RemoteCallback = fourth as RemoteCallback
		val t4: StartedListener = fifth as StartedListener

		// Validates the core's quick setup acknowledgement (JSON) against the request nonce
		// and hands the outcome to the service.
		val response = (value as String? ?: "").trim()
		// A null argument becomes "" before trimming, so null, "" and whitespace-only replies all
		// take this failure; a non-String argument instead throws at the cast above.
		val result = if (response.length == 0) {
			QuickSetupFailure("core did not acknowledge quick setup (empty response \u2014 stale core?)")
		} else {
			// runCatching turns any exception from c_2.r into null; both that case and a
			// non-object result report the raw trimmed reply as the failure message.
			val element = runCatching { com.bumptech.glide.c_2.r(response) }.getOrNull()
			if (element == null) {
				QuickSetupFailure(response)
			} else if (element !is JsonObject) {
				QuickSetupFailure(response)
			} else {
				val ack = element.asJsonObject
				val capability = QuickSetupJson.stringField(ack, "capability")
				// The capability must match exactly; if stringField yields null, the message reads
				// "mismatch: null".
				if (capability != "quick-setup-v1") {
					QuickSetupFailure("quick setup capability mismatch: $capability")
				} else {
					val nonce = QuickSetupJson.stringField(ack, "nonce")
					// A missing or empty nonce is rejected even when t0 is also empty, so only a
					// non-empty, exact echo of the request's nonce passes.
					if (!nonce.isNullOrEmpty() && nonce == t0) {
						val ok = ack.get("ok")
						// Only a JSON boolean true counts; the string "true", the number 1 or a
						// missing field all give null and fail.
						val okValue = if (ok == null || ok !is JsonPrimitive || !ok.isBoolean) null else ok.asBoolean
						if (okValue != true) {
							QuickSetupFailure("quick setup was not acknowledged as ok")
						} else {
							val configHash = QuickSetupJson.stringField(ack, "config-sha256") ?: ""
							// The hash must be exactly 64 lowercase hex characters; a missing hash
							// becomes "" and fails, as does an uppercase digest.
							val pattern = Pattern.compile("^[0-9a-f]{64}$")
							if (!pattern.matcher(configHash).matches()) {
								QuickSetupFailure("quick setup ack carries no usable config hash")
							} else {
								val proxies = QuickSetupJson.intField(ack, "proxies")
								if (proxies != null) {
									val providers = QuickSetupJson.intField(ack, "providers")
									if (providers != null) {
										// Negative counts are rejected before the zero test:
										// proxies 0 with providers 3 succeeds, 0 with 0 is
										// refused, and -1 with 5 is a negative-count failure.
										if (proxies >= 0 && providers >= 0) {
											val setup = QuickSetupAck(capability, nonce, configHash, proxies, providers)
											if (proxies <= 0 && providers <= 0)
												QuickSetupFailure("quick setup refused: no usable proxy source in config")
											else
												QuickSetupSuccess(setup)
										} else {
											QuickSetupFailure("quick setup ack has a negative count")
										}
									} else {
										QuickSetupFailure("quick setup ack has no providers count")
									}
								} else {
									QuickSetupFailure("quick setup ack has no proxies count")
								}
							}
						}
					} else {
						QuickSetupFailure("quick setup ack is not for this request")
					}
				}
			}
		}
		// Success and failure reach the service the same way; bad ack content never makes invoke
		// throw.
		ContextRunner.launch(t1, null, null, ServiceTask(result, t2, t3, t4, null, 11), 3)
		return Unit
	}
}
