/*
 * Runs one deferred action picked by kind, so one Runnable class can be posted for many different
 * jobs. Most kinds cast arg to a single type and make one call on or with it. Kind 21 catches any
 * Throwable and hands it to cf.a_2.h, kind 22 drives an ArgDispatchFunction with false, kind 27
 * drains a queue in order, and kind 28 builds a task and passes it to a store. Any kind outside 0
 * to 28 requests a layout pass on a CarouselLayoutManager.
 */
package app.dispatch3

import com.google.android.material.carousel.CarouselLayoutManager
import com.ironsource.adapters.applovin.banner.AppLovinBannerAdapter
import com.ironsource.adapters.bidmachine.banner.BidMachineBannerAdapter
import com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAd
import com.tapjoy.TJCorePlacement
import com.tapjoy.TJOfferwallDiscoverView

import java.io.InputStream

import kotlin.jvm.internal.Ref
import org.apache.tika.parser.external.ExternalParser

import yads.cg3
import yads.hk5
import yads.hl2
import yads.mw4
import yads.n51
import yads.nh0
import yads.nw4
import yads.om1
import yads.pk_2
import yads.q95
import yads.qe_2
import yads.wa5
import yads.xg5
import yads.xo0
import yads.yp1
import yads.zd4

/**
 * The same object always runs the same branch; arg must match the type that branch casts to, or
 * run throws ClassCastException.
 */
class DispatchRunnable(val arg: Any?, val kind: Int) : Runnable {

    override fun run() {
        when (kind) {
            0 -> {
                cg3.a(arg as cg3)
                return
            }

            1 -> {
                hl2.a(arg as hl2)
                return
            }

            2 -> {
                mw4.a(arg as nw4)
                return
            }

            3 -> {
                n51.a(arg as Ref.ObjectRef<Any?>)
                return
            }

            4 -> {
                (arg as nh0).d()
                return
            }

            5 -> {
                om1.a(arg as om1)
                return
            }

            6 -> {
                (arg as pk_2).b()
                return
            }

            7 -> {
                q95.a(arg as q95)
                return
            }

            8 -> {
                qe_2.a(arg as wm.r_2)
                return
            }

            9 -> {
                (arg as hk5).requestLayout()
                return
            }

            10 -> {
                wa5.a(arg as wa5)
                return
            }

            11 -> {
                xg5.a(arg as xg5)
                return
            }

            12 -> {
                xo0.a(arg as xo0)
                return
            }

            13 -> {
                yp1.a(arg as yp1)
                return
            }

            14 -> {
                (arg as zd4).b()
                return
            }

            15 -> {
                AppLovinBannerAdapter.a(arg as AppLovinBannerAdapter)
                return
            }

            16 -> {
                LevelPlayNativeAd.c(arg as LevelPlayNativeAd)
                return
            }

            17 -> {
                com.vungle.ads.internal.omsdk.c_2.a(arg as com.vungle.ads.internal.omsdk.c_2)
                return
            }

            18 -> {
                (arg as TJCorePlacement).b()
                return
            }

            19 -> {
                (arg as TJOfferwallDiscoverView).a()
                return
            }

            20 -> {
                (arg as com.tapjoy.c0_2).a()
                return
            }

            21 -> {
                // The catch takes any Throwable b throws and passes it to cf.a_2.h, so it does not
                // propagate to the thread running this Runnable.
                try {
                    (arg as oe.m_2).b()
                } catch (error: Throwable) {
                    cf.a_2.h(error)
                }
                return
            }

            22 -> {
                (arg as ArgDispatchFunction).invoke(false)
                return
            }

            23 -> {
                ExternalParser.a(arg as InputStream)
                return
            }

            24 -> {
                BidMachineBannerAdapter.b(arg as BidMachineBannerAdapter)
                return
            }

            25 -> {
                (arg as gl.q_2).b()
                return
            }

            26 -> {
                (arg as com.tapjoy.internal.g2_2).b()
                return
            }

            27 -> {
                val queue = arg as qb.e
                // The pending list is read live from the queue, so actions added while draining
                // are also run in this loop.
                val pending = queue.f
                // Runs queued actions in order until the queue is empty or a value is set
                while (!pending.isEmpty() && queue.l == null) {
                    (pending[0] as rb.e).a.run()
                    // The head is removed only after it runs, so if run throws, that action stays
                    // at the front; an action that sets queue.l also stops the loop before the
                    // next one.
                    pending.removeAt(0)
                }
                return
            }

            28 -> {
                val owner = arg as b2.a_2
                // The owner's f_2 must satisfy both the t2.c_2 and s2.h casts, or the branch
                // throws before any task is created.
                val guard = owner.f_2 as t2.c_2
                val task = o1.a_2(owner, 11)
                (guard as s2.h).s(task)
                return
            }

            else -> {
                (arg as CarouselLayoutManager).requestLayout()
                return
            }
        }
    }
}
