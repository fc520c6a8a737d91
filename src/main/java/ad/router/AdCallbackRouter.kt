/*
 * Dispatches a one-argument callback to one of many static helpers, chosen by an integer selector
 * fixed at construction. A caller builds an AdCallbackRouter from a selector and two captured
 * values, target and extra, and hands it around as a plain Function1. When invoked, it casts both
 * captured values and the argument to the types that selector's helper expects and passes them on
 * as target, extra, argument.
 */
package ad.router

import android.util.DisplayMetrics
import android.view.View

import com.chartboost.sdk.impl.hg_2
import com.chartboost.sdk.impl.hl_2
import com.chartboost.sdk.impl.id_2
import com.chartboost.sdk.impl.ok_2
import com.chartboost.sdk.impl.q9_2
import com.chartboost.sdk.impl.r9_2
import com.chartboost.sdk.impl.t6_2
import com.chartboost.sdk.impl.u7_2
import com.chartboost.sdk.internal.Model.CBError
import com.monetization.ads.mediation.banner.MediatedBannerAdapter
import com.monetization.ads.mediation.banner.MediatedBannerSize
import com.monetization.ads.mediation.base.MediatedBidderTokenLoadListener
import com.monetization.ads.mediation.base.initialize.SingleFlightInitializer
import com.yandex.mobile.ads.flutter.interstitial.InterstitialAdLoaderCommandHandlerProvider
import com.yandex.mobile.ads.flutter.interstitial.`InterstitialAdLoaderCommandHandlerProvider$loadAd$1`
import com.yandex.mobile.ads.flutter.interstitial.command.CreateInterstitialAdLoaderCommandHandler
import com.yandex.mobile.ads.flutter.rewarded.RewardedAdLoaderCommandHandlerProvider
import com.yandex.mobile.ads.flutter.rewarded.`RewardedAdLoaderCommandHandlerProvider$loadAd$1`
import com.yandex.mobile.ads.flutter.rewarded.command.CreateRewardedAdLoaderCommandHandler
import com.yandex.mobile.ads.interstitial.InterstitialAd
import com.yandex.mobile.ads.interstitial.InterstitialAdLoader
import com.yandex.mobile.ads.mediation.applovin.ali
import com.yandex.mobile.ads.mediation.applovin.j
import com.yandex.mobile.ads.mediation.google.amh
import com.yandex.mobile.ads.mediation.google.amm
import com.yandex.mobile.ads.mediation.google.amv
import com.yandex.mobile.ads.mediation.google.g
import com.yandex.mobile.ads.mediation.inmobi.imq
import com.yandex.mobile.ads.rewarded.RewardedAd
import com.yandex.mobile.ads.rewarded.RewardedAdLoader

import i3.e



import kotlin.jvm.internal.Ref
import yads.bq
import yads.c75
import yads.d75
import yads.dq1
import yads.dt
import yads.dt0
import yads.et0
import yads.fw
import yads.g62
import yads.ge3
import yads.h51
import yads.ia5
import yads.iw
import yads.ka5
import yads.kw
import yads.ob3
import yads.of1
import yads.ow
import yads.pa5
import yads.pz0
import yads.qf1
import yads.qw0
import yads.qy1
import yads.ra5
import yads.rw0
import yads.s51
import yads.u51
import yads.xo0

/**
 * The three properties are untyped so one class can serve every selector. Their real types are
 * only checked at invoke time, so a selector paired with the wrong captured values fails then with
 * a ClassCastException rather than at construction.
 */
class AdCallbackRouter(
    val selector: Int,
    val target: Any?,
    val extra: Any?,
) : Function1<Any?, Any?> {
    /**
     * Returns the chosen helper's result unchanged. A null argument fails every branch, since each
     * casts it to a non-null type.
     */
    override fun invoke(it: Any?): Any? {
        return when (selector) {
            0 -> `InterstitialAdLoaderCommandHandlerProvider$loadAd$1`.a(target as InterstitialAd, extra as InterstitialAdLoaderCommandHandlerProvider, it as Function0<Any?>)
            1 -> CreateInterstitialAdLoaderCommandHandler.a(target as CreateInterstitialAdLoaderCommandHandler, extra as InterstitialAdLoader, it as Function0<Any?>)
            // Selectors 2, 7 and 25 share the target type g62 and argument type ge3, and differ
            // only in the helper class, which is also the type of extra.
            2 -> com.monetization.ads.mediation.appopenad.b_2.a(target as g62, extra as com.monetization.ads.mediation.appopenad.b_2, it as ge3)
            3 -> `RewardedAdLoaderCommandHandlerProvider$loadAd$1`.a(target as RewardedAd, extra as RewardedAdLoaderCommandHandlerProvider, it as Function0<Any?>)
            4 -> CreateRewardedAdLoaderCommandHandler.a(target as CreateRewardedAdLoaderCommandHandler, extra as RewardedAdLoader, it as Function0<Any?>)
            5 -> SingleFlightInitializer.a(target as SingleFlightInitializer, extra as SingleFlightInitializer.RunPlan.Lead, it as SingleFlightInitializer.Result)
            6 -> ali.a(target as MediatedBidderTokenLoadListener, extra as MediatedBannerSize, it as j)
            7 -> com.monetization.ads.mediation.interstitial.c_2.a(target as g62, extra as com.monetization.ads.mediation.interstitial.c_2, it as ge3)
            8 -> hg_2.a(target as id_2, extra as hl_2, it as View)
            9 -> q9_2.a(target as q9_2, extra as String, it as r9_2)
            10 -> u7_2.a(target as t6_2, extra as CBError, it as ok_2.a_2)
            // Selectors 11 to 15 and 18 take a Ref.ObjectRef as target, a mutable box whose
            // element the helper can read or replace, visible to anyone holding the same box.
            11 -> amh.a(target as Ref.ObjectRef<Any?>, extra as amh, it as g3.b_2)
            12 -> amm.a(target as Ref.ObjectRef<Any?>, extra as amm, it as e)
            13 -> amv.a(target as Ref.ObjectRef<Any?>, extra as amv, it as y2.a_2)
            14 -> com.yandex.mobile.ads.mediation.google.b_2.a(target as Ref.ObjectRef<Any?>, extra as com.yandex.mobile.ads.mediation.google.b_2, it as g3.b_2)
            15 -> g.a(target as Ref.ObjectRef<Any?>, extra as g, it as e)
            16 -> imq.a(target as MediatedBannerAdapter.MediatedBannerAdapterListener, extra as imq, it as Error)
            17 -> bq.b(target as rw0, extra as dt, it as View)
            18 -> d75.a(target as Ref.ObjectRef<Any?>, extra as c75, it as ia5)
            // The only branch that accepts a null target, cast to Int?. It forwards extra without
            // any cast, so extra may be of any type or null here.
            19 -> dt0.a(target as Int?, extra, it as List<String?>)
            20 -> et0.a(target as xo0, extra as Function1<Any?, Any?>, it as ia5)
            21 -> fw.a(target as iw, extra as fw, it as Throwable)
            22 -> h51.a(target as h51, extra as u51, it as s51)
            23 -> ka5.a(target as ka5, extra as ra5, it as String)
            24 -> kw.a(target as ow, extra as kw, it as Throwable)
            25 -> ob3.a(target as g62, extra as ob3, it as ge3)
            26 -> pa5.a(target as pa5, extra as Function1<Any?, Any?>, it as ia5)
            // The cast is to a non-null Long, so a boxed Long must be passed; an Int argument
            // fails the cast instead of widening.
            27 -> pz0.a(target as dq1, extra as DisplayMetrics, it as Long)
            // Selector 28 is the last explicit value. Any other selector, negative ones included,
            // reaches the else branch and its qw0, View and Double casts, so a new selector needs
            // its own branch above it.
            28 -> qf1.a(target as qy1, extra as String, it as of1)
            else -> qw0.a(target as qw0, extra as View, it as Double)
        }
    }
}
