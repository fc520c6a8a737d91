/*
 * Routes clicks from many views through one View.OnClickListener, choosing a handler by the
 * integer type given at construction and casting target to the class that handler needs. Most
 * branches either forward the clicked view to a static helper on the target's class or call one
 * method or set one flag on the target. A few branches build and apply a new value, toggle a field
 * or close a dialog. The cast happens only at click time, so a target that does not match its type
 * throws ClassCastException on the first click. Every type not matched by 0 through 28, negatives
 * included, falls to the last branch.
 */
package app.ads2

import ads_mobile_sdk.ev
import ads_mobile_sdk.jz2
import ads_mobile_sdk.mt0
import ads_mobile_sdk.rr1
import android.view.View
import com.applovin.mediation.nativeAds.MaxNativeAd
import com.applovin.mediation.nativeAds.MaxNativeAdView
import com.chartboost.sdk.impl.el
import com.inmobi.media.M3
import com.inmobi.media.X3
import com.inmobi.media.mo_2
import com.inmobi.media.no_2
import com.maticoo.sdk.core.imp.banner.BannerImp
import com.mbridge.msdk.config.dynamic.baseview.cusview.MoreOfferContainerView
import com.mbridge.msdk.config.dynamic.baseview.cusview.SoundImageView
import com.vungle.ads.NativeAd
import io.appmetrica.analytics.impl.lp
import io.bidmachine.media3.ui.R
import io.bidmachine.nativead.view.VideoPlayerActivity
import sg.bigo.ads.api.AdOptionsView
import yads.cy4
import yads.el2
import yads.km2

/**
 * target is held as Any so one class can serve every branch, and nothing checks that it fits type
 * until onClick runs.
 */
class ActionClickListener(val target: Any, val type: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (type) {
            0 -> (target as jz2).g.set(true)
            1 -> (target as mt0).a(ev.CLOSE_BUTTON)
            2 -> (target as rr1).a(true)
            3 -> MaxNativeAdView.b(target as MaxNativeAd, view)
            4 -> (target as com.google.android.material.datepicker.s_2).A()
            5 -> BannerImp.d(target as BannerImp, view)
            6 -> MoreOfferContainerView.c(target as MoreOfferContainerView, view)
            7 -> SoundImageView.b(target as SoundImageView, view)
            8 -> NativeAd.a(target as NativeAd, view)
            // Passes the negation of l0 to k, so repeated clicks alternate the value.
            9 -> (target as gi.u_2).k(!(target as gi.u_2).l0)
            10 -> {
                val fragment = target as gi.h
                // Runs only when k0 is present and h(29) returns true; otherwise the click does
                // nothing and dialog l stays open.
                if (fragment.u.k0 != null && (fragment.u.k0 as aj.m_2).h(29)) {
                    val builder = rg.g((fragment.u.k0 as cg.c0_2).L())
                    builder.a(1)
                    builder.d(1)
                    (fragment.u.k0 as cg.c0_2).X(rg.h(builder))
                    // The string resource exo_track_selection_auto is written to slot 1 of t
                    // before l is dismissed.
                    fragment.u.g.t[1] = fragment.u.getResources().getString(R.string.exo_track_selection_auto)
                    fragment.u.l.dismiss()
                }
            }
            11 -> {
                val adapter = target as gi.n_2
                val fragment = adapter.p
                // Positions 0 and 1 pick h or j for d; any other position, including -1 when the
                // holder is not bound, only dismisses l.
                val position = adapter.getBindingAdapterPosition()
                val view = fragment.A
                when (position) {
                    0 -> fragment.d(fragment.h, view)
                    1 -> fragment.d(fragment.j, view)
                    else -> fragment.l.dismiss()
                }
            }
            12 -> {
                val fragment = target as gi.q_2
                // Uses the same guard as type 10; the rebuilt value is applied and l dismissed,
                // but no label is written.
                if (fragment.u.k0 != null && (fragment.u.k0 as aj.m_2).h(29)) {
                    val builder = rg.g((fragment.u.k0 as cg.c0_2).L())
                    builder.a(3)
                    builder.r = -3
                    builder.c()
                    builder.q = false
                    (fragment.u.k0 as cg.c0_2).X(rg.h(builder))
                    fragment.u.l.dismiss()
                }
            }
            13 -> {
                val dialog = target as gi.z
                // g() runs on every click; q starts only for the show button and r only for the
                // hide button, so any other view id starts neither.
                dialog.g()
                if (view.id == R.id.exo_overflow_show) {
                    dialog.q.start()
                } else if (view.id == R.id.exo_overflow_hide) {
                    dialog.r.start()
                }
            }
            14 -> {
                val dialogFragment = target as i4.d_2
                if (dialogFragment.i != null) {
                    dialogFragment.i!!.text?.clear()
                    dialogFragment.p()
                }
            }
            15 -> (target as i4.j).t()
            16 -> {
                val dialogFragment = target as i4.w_2
                if (dialogFragment.f != null) {
                    val selectionEnd = dialogFragment.f!!.selectionEnd
                    // Removes the mask when a PasswordTransformationMethod is installed and
                    // installs one otherwise; selectionEnd is read first and restored afterwards,
                    // but only when it is not negative.
                    if (dialogFragment.f!!.getTransformationMethod() != null &&
                        dialogFragment.f!!.getTransformationMethod() is android.text.method.PasswordTransformationMethod
                    ) {
                        dialogFragment.f!!.setTransformationMethod(null)
                    } else {
                        dialogFragment.f!!.setTransformationMethod(android.text.method.PasswordTransformationMethod.getInstance())
                    }
                    if (selectionEnd >= 0) {
                        dialogFragment.f!!.setSelection(selectionEnd)
                    }
                    dialogFragment.p()
                }
            }
            17 -> com.yandex.mobile.ads.mediation.bigoads.h0_2.a(target as AdOptionsView, view)
            18 -> {
                val activity = target as VideoPlayerActivity
                // runOnUiThread runs the runnable at once when called on the UI thread, where
                // clicks arrive, so it completes before finish().
                activity.runOnUiThread(lp(activity, 5))
                activity.finish()
            }
            19 -> el.a(target as el, view)
            20 -> com.chartboost.sdk.impl.w8.a(target as com.chartboost.sdk.impl.w8, view)
            21 -> M3.a(target as M3, view)
            22 -> X3.a(target as X3, view)
            23 -> mo_2.a(target as no_2, view)
            24 -> {
                // Only the target's type is checked; nothing else happens.
                target as kj.g
            }
            25 -> {
                val listener = target as lj.e
                listener.c.invoke()
            }
            26 -> (target as aj.f0_2).invoke()
            27 -> cy4.a(target as cy4, view)
            28 -> el2.a(target as el2, view)
            else -> km2.a(target as km2, view)
        }
    }
}
