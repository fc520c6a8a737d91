/*
 * Adapts many one-argument callbacks to one Function1, with the constructor-supplied kind picking
 * the branch each time invoke runs. Most branches cast the captured arg and the incoming value to
 * the types that branch expects and pass both to a helper, returning whatever that helper returns.
 * Kinds 16, 24, 28 and the final else branch run their own logic and return Unit. A kind whose
 * casts do not match the objects supplied fails with ClassCastException. DispatchRunnable kind 22
 * calls this class with false as the value.
 */
package app.dispatch3

import android.graphics.Bitmap
import android.text.Spanned

import androidx.camera.core.ZoomState

import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAd
import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeAd
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedAd
import com.maticoo.sdk.ad.nativead.NativeAd
import com.yandex.mobile.ads.mediation.ironsource.isd
import com.yandex.mobile.ads.mediation.maticoo.y
import com.yandex.mobile.ads.mediation.maticoo.zmn
import com.yandex.mobile.ads.mediation.mytarget.b_2
import com.yandex.mobile.ads.mediation.pangle.pao
import com.yandex.mobile.ads.mediation.pangle.pay

import java.lang.ref.WeakReference

import kotlinx.coroutines.Dispatchers
import net.talnetia.app.PayDirectActivity

import app.channels.ServicePlugin


import yads.a81
import yads.ck3
import yads.ct
import yads.ei4
import yads.qt1
import yads.sk1
import yads.t61
import yads.tu1
import yads.tv0
import yads.u41
import yads.u73
import yads.uu1
import yads.vo
import yads.vu1
import yads.x32
import yads.x41
import yads.ze_2

/**
 * The arg is captured at construction and reused on every call, while value arrives per call; kind
 * is fixed for the instance's lifetime, so one object always takes the same branch.
 */
class ArgDispatchFunction(val arg: Any?, val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? {
        // This is the shared result for branches that have nothing to return; they hand back this
        // Unit rather than null.
        val invokeResult = Unit

        when (kind) {
            // Kinds 0 through 15 only cast and forward; the cast on value means a null or wrongly
            // typed value fails here before the helper runs.
            0 -> return sk1.a(arg as qt1, value as Spanned)
            1 -> return t61.a(arg as a81, value as Boolean)
            2 -> return tu1.a(arg as tu1, value as uu1)
            3 -> return tv0.a(arg as ei4, value as Bitmap)
            4 -> return u41.a(arg as x41, value as Long)
            5 -> return u73.a(arg as u73, value as ck3)
            6 -> return vo.a(arg as vo, value as Throwable)
            7 -> return vu1.a(arg as vu1, value as ct)
            8 -> return x32.a(arg as x32, value as Int)
            9 -> return ze_2.a(arg as ze_2, value as Throwable)
            10 -> return com.yandex.mobile.ads.mediation.ironsource.g.a(
                arg as com.yandex.mobile.ads.mediation.ironsource.f,
                value as com.yandex.mobile.ads.mediation.ironsource.f
            )

            11 -> {
                return isd.a(arg as isd, value as com.yandex.mobile.ads.mediation.ironsource.c_2)
            }

            12 -> {
                return com.yandex.mobile.ads.mediation.maticoo.f0_2.a(
                    arg as com.yandex.mobile.ads.mediation.maticoo.f0_2, value as NativeAd
                )
            }

            13 -> {
                return com.yandex.mobile.ads.mediation.maticoo.g.a(
                    arg as com.yandex.mobile.ads.mediation.maticoo.h, value as WeakReference<*>
                )
            }

            14 -> {
                return com.yandex.mobile.ads.mediation.maticoo.x.a(arg as y, value as WeakReference<*>)
            }

            15 -> return zmn.a(arg as zmn, value as NativeAd)

            16 -> {
                val activity = arg as PayDirectActivity
                val isSupported: Boolean = value as Boolean
                // The activity is touched only while it is neither finishing nor destroyed. For a
                // dead activity, only a true result has an effect, handing the activity to on.g.c;
                // a false result on a dead activity does nothing.
                if (!activity.isFinishing && !activity.isDestroyed) {
                    if (!isSupported) {
                        // A false value means the check failed, so the user sees
                        // outdatedWebViewMessage and checkout is not loaded.
                        activity.showError(activity.outdatedWebViewMessage)
                    } else {
                        // The flag is set before loadCheckout runs, so anything loadCheckout reads
                        // during that call already sees it as true.
                        activity.proxyConfirmed = true
                        activity.loadCheckout()
                    }
                } else if (isSupported) {
                    on.g.c(activity)
                }
                return invokeResult
            }

            17 -> return com.yandex.mobile.ads.mediation.mintegral.g0_2.a(
                arg as com.yandex.mobile.ads.mediation.mintegral.g0_2, value
            )
            18 -> return com.yandex.mobile.ads.mediation.mytarget.c_2.a(arg as b_2, value as b_2)
            19 -> return com.yandex.mobile.ads.mediation.mytarget.u_2.a(
                arg as com.yandex.mobile.ads.mediation.mytarget.u_2, value as com.my.target.nativeads.NativeAd
            )
            20 -> return com.yandex.mobile.ads.mediation.pangle.p_2.a(
                arg as com.yandex.mobile.ads.mediation.pangle.o_2, value as com.yandex.mobile.ads.mediation.pangle.o_2
            )
            21 -> return pao.a(arg as pao, value as PAGInterstitialAd)
            22 -> return pay.a(arg as pay, value as PAGRewardedAd)
            23 -> return com.yandex.mobile.ads.mediation.pangle.q0_2.a(
                arg as com.yandex.mobile.ads.mediation.pangle.q0_2, value as PAGNativeAd
            )

            24 -> {
                val service = arg as ServicePlugin
                // Kind 24 requires a String value; the cast rejects null.
                val message = value as String
                // Handles the message on the main dispatcher
                wm.e0_2.A(service, Dispatchers.Main, null, gj.c0_2(service, message, null, 10), 2)
                return invokeResult
            }

            // Kind 25 returns whatever d yields for the Int value, so the caller receives that
            // result rather than Unit.
            25 -> return (arg as tm.l_2).d(value as Int)
            26 -> return com.yandex.mobile.ads.mediation.vungle.f0_2.a(
                arg as com.yandex.mobile.ads.mediation.vungle.f0_2, value as com.vungle.ads.NativeAd
            )
            // The check is by identity, so a collection that holds itself prints "(this
            // Collection)" instead of recursing into its own text. Any other element, including
            // null, goes through Kotlin's toString, which renders null as "null".
            27 -> return if (value === arg) "(this Collection)" else value.toString()
            28 -> {
                (arg as zd.o_2).invoke(value as Int)
                return invokeResult
            }

            else -> {
                (arg as zd.o_2).invoke((value as ZoomState).linearZoom.toDouble())
                return invokeResult
            }
        }
    }
}
