/*
 * Runs one of nine load actions picked by kind, each casting target and listener to the types that
 * action needs, so a mismatched pair fails with ClassCastException. Most kinds wrap the listener
 * in eg1 or ge1, pass it to target.a and return Unit. Kind 2 instead reads the WebView default
 * user agent inside a trace and maps any failure to a wrapped exception. It calls provider.i.f0()
 * whether or not the read succeeded, then starts follow-up work on the listener scope and returns
 * the agent string.
 */
package ads.nativead

import android.webkit.WebSettings
import ads_mobile_sdk.ao_2
import ads_mobile_sdk.dt2
import ads_mobile_sdk.eg1
import ads_mobile_sdk.eq2
import ads_mobile_sdk.fq2
import ads_mobile_sdk.fw0
import ads_mobile_sdk.ge1
import ads_mobile_sdk.hh3
import ads_mobile_sdk.hq2
import ads_mobile_sdk.ih1
import ads_mobile_sdk.im3
import ads_mobile_sdk.jp2
import ads_mobile_sdk.kh3
import ads_mobile_sdk.lp2
import ads_mobile_sdk.mv0
import ads_mobile_sdk.on2
import ads_mobile_sdk.ou0
import ads_mobile_sdk.s8
import ads_mobile_sdk.sp2
import ads_mobile_sdk.tu0
import ads_mobile_sdk.uo
import ads_mobile_sdk.uw0
import ads_mobile_sdk.ux2
import ads_mobile_sdk.xn2
import ads_mobile_sdk.yo2
import ads.ui.MultiTaskSuspendLambda2
import app.ads2.UnreportedException
import app.ads4.ProbeTask
import app.core.ActionHolder
import app.coroutine.tasks.AdLoadCallback
import com.ironsource.adapters.admob.interstitial.AdMobInterstitialAdLoadListener
import com.ironsource.adapters.admob.rewardedvideo.AdMobRewardedVideoAdLoadListener
import com.yandex.mobile.ads.mediation.google.amu
import java.util.concurrent.CancellationException
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.TimeoutCancellationException
import wm.e0_2

/**
 * Suspend block that hands [listener] to the loader in [target], chosen by [kind].
 * Kind 2 instead reads the WebView user agent and returns it.
 */
class AdLoadCoroutine(private val target: Any?, private val listener: Any?, private val kind: Int) : suspend () -> Any? {
    override suspend fun invoke(): Any? {
        when (kind) {
            0 -> (target as on2).a(eg1(listener, 0))
            1 -> (target as fq2).a(ge1(listener as AdLoadCallback, ao_2.`a$8`, 1))
            2 -> {
                val provider = target as im3
                val userAgent = try {
                    val rootTraceCreator = provider.f
                    val key = fw0.CUI_NAME_WEBVIEW_USER_AGENT
                    val cfg = kh3(eq2(), ih1(), dt2(), s8())
                    // The trace comes from ux2.a with provider.f and cfg when hh3.b().a is null;
                    // otherwise hh3.a builds it with the flag true. Both use the same key and an
                    // empty list.
                    val trace = if (hh3.b().a == null) ux2.a(rootTraceCreator, key, emptyList(), cfg)
                    else hh3.a(key, emptyList(), true)
                    // use closes the trace once the read returns or throws.
                    trace.use {
                        try {
                            WebSettings.getDefaultUserAgent(provider.a)
                        } catch (e: Throwable) {
                            // trace.b records every failure, but trace.a is skipped for
                            // UnreportedException, which is rethrown unwrapped.
                            trace.b(e)
                            if (e is UnreportedException) {
                                throw e
                            }
                            trace.a(e)
                            // TimeoutCancellationException is a subtype of CancellationException,
                            // so it must be matched first to become uw0 rather than ou0; mv0 is
                            // rethrown as is and anything else becomes tu0.
                            when (e) {
                                is TimeoutCancellationException -> throw uw0(e)
                                is CancellationException -> throw ou0(e)
                                is mv0 -> throw e
                                else -> throw tu0(e)
                            }
                        }
                    }
                } finally {
                    // Runs even when the read throws, and before the scope cast in the next step.
                    provider.i.f0()
                }
                // For kind 2 the listener must be a CoroutineScope; the cast comes after the read,
                // so a wrong type fails only at this point.
                val scope = listener as CoroutineScope
                // Passes a MultiTaskSuspendLambda2 built with the user agent to e0_2.A on that scope.
                e0_2.A(scope, EmptyCoroutineContext, null, an.f(MultiTaskSuspendLambda2(provider, userAgent, null, 4), null), 2)
                return userAgent
            }
            3 -> (target as hq2).a(ge1(listener as AdMobRewardedVideoAdLoadListener, ao_2.`a$13`, 1))
            4 -> (target as yo2).a(ge1(listener as ActionHolder, ProbeTask(2, null, 1)))
            5 -> (target as jp2).a(ge1(listener as AdLoadCallback, uo.`a$1`, 0))
            6 -> (target as xn2).a(eg1(listener as amu, 1))
            7 -> (target as lp2).a(ge1(listener as AdMobInterstitialAdLoadListener, uo.`a$3`, 0))
            else -> (target as sp2).a(eg1(listener, 0))
        }
        // Every branch except kind 2 ends here, so callers get Unit rather than a result.
        return Unit
    }
}
