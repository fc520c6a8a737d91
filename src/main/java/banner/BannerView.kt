/*
 * Hosts one banner ad inside a FrameLayout and manages its load and display. Both load methods
 * first cancel any running job, pass a load to a loader taken from the shared component, and store
 * the resulting BannerJob in loadJob. showBanner later swaps in the ad's content view, and
 * destroyBanner removes it and cancels the job. The fields bannerAd, adSize and loadJob are shared
 * by these calls, and updateMinimumSize reads the first two to decide the view's minimum size.
 */
package banner

import app.coroutine.tasks.AdLoadCallback
import adcore.JobTask

import ads_mobile_sdk.a3_2
import ads_mobile_sdk.al_2
import ads_mobile_sdk.av2
import ads_mobile_sdk.dh_2
import ads_mobile_sdk.dw
import ads_mobile_sdk.g0_2
import ads_mobile_sdk.nj0
import ads_mobile_sdk.np
import ads_mobile_sdk.ob1
import ads_mobile_sdk.rf1
import ads_mobile_sdk.ru0
import ads_mobile_sdk.s_2
import ads_mobile_sdk.sb0
import ads_mobile_sdk.tl_2
import ads_mobile_sdk.xu0
import ads_mobile_sdk.yo2

import android.app.Activity
import android.content.Context
import android.util.TypedValue
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.annotation.MainThread

import app.core.ActionHolder

import com.ironsource.adapters.admob.banner.AdMobBannerAdListener

import components.BannerRequestComponent

import app.coroutines.ContextRunner
import kotlinx.coroutines.CoroutineScope

import app.ads2.AdSizeDefaults
import inject.JobFactories
import app.ads2.LazyProvider

import jobs.BannerJob

import ads.nativead.AdLoadCoroutine

class BannerView(context: Context) : FrameLayout(context) {

    companion object {
        const val DEFAULT_STATE = 0
    }

    @JvmField
    var bannerAd: BannerAd2? = null

    @JvmField
    var adSize: AdSize? = null

    /**
     * Live ad loading job.
     */
    @JvmField
    var loadJob: BannerJob? = null

    /**
     * Does nothing when no job is stored. Otherwise it launches a JobTask wrapping the job on a
     * coroutine scope fetched from the shared component. loadJob keeps its reference after this
     * call.
     */
    fun cancelJob() {
        loadJob?.let {
            ContextRunner.launch(
                (ru0.a() as sb0).u.get() as CoroutineScope,
                null,
                null,
                JobTask(it, null, 22),
                3
            )
        }
    }

    /**
     * Показ собственной реализации рекламы - требуется подготовка ContentView.
     */
    fun showBanner(bannerAd: BannerAd2, activity: Activity?) {
        // Clears the previous ad's view before the new one is attached, so the frame only ever
        // holds one content view.
        removeAllViews()
        this.bannerAd = bannerAd
        val ad = bannerAd as tl_2
        val currentAdSize = ad.b().l()
        val contentView = ad.c

        // adSize is recorded here, but bannerAd is already non-null, so the next call resets the
        // minimum size to zero rather than using these dimensions.
        this.adSize = currentAdSize

        updateMinimumSize()

        activity?.let {
            ((ru0.a() as sb0).E.get() as g0_2).a(activity, s_2.CREATED)
        }

        // A View can have only one parent, and addView throws IllegalStateException for an
        // attached child, so the content view is detached from any old parent first.
        val parent = contentView.parent
        if (parent is ViewGroup) {
            val responseInfo = ad.responseInfo.b()
            xu0.c(
                "Banner view provided from $responseInfo already has a parent view. Removing its old parent.",
                null
            )
            parent.removeView(contentView)
        }

        addView(contentView)
    }

    fun updateMinimumSize() {
        val currentAdSize = adSize
        when {
            // Если показываем собственную реализацию ContentView не изменяем.
            bannerAd != null -> {
                minimumHeight = 0
                minimumWidth = 0
            }

            currentAdSize == null -> {
                minimumHeight = 0
                minimumWidth = 0
            }

            else -> {
                // Converts the ad's dp size to pixels. For example, a 320x50 size at density 2.0
                // gives minimumWidth 640 and minimumHeight 100.
                minimumHeight = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    currentAdSize.height.toFloat(),
                    this.context.resources.displayMetrics
                ).toInt()

                minimumWidth = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    currentAdSize.width.toFloat(),
                    this.context.resources.displayMetrics
                ).toInt()
            }
        }

        // Requests a new layout pass so the changed minimums take effect.
        this.requestLayout()
    }

    /**
     * The field is nulled before updateMinimumSize, so that call falls back to the stored adSize
     * instead of zero. The ad is then destroyed last, after it has left the view tree.
     */
    fun destroyBanner() {
        val bannerAd = bannerAd
        this.bannerAd = null
        removeAllViews()
        cancelJob()
        updateMinimumSize()
        bannerAd?.destroy()
    }

    /**
     * Wraps the listener and this view in an ActionHolder and builds a banner request component
     * from the request. The job is read from that component's provider after the load is handed to
     * the loader, so loadJob refers to this request's job.
     */
    fun loadAd(adRequest: AdRequest2, listener: AdLoadCallback?) {
        cancelJob()
        val holder = ActionHolder(listener, this, false, 10)
        val loader = (ru0.a() as sb0).T2.get() as rf1
        val component = (ru0.a() as sb0).c
        val request = BannerRequestComponent(component, adRequest, av2.BANNER, false, false, adRequest)
        loader.a(al_2(request, holder, this, null, 4))
        loadJob = (request.jobProvider as LazyProvider).get() as BannerJob
    }

    /**
     * Loads from an already fetched response string instead of a request, so the same provider
     * graph is assembled by hand with no request parameters.
     */
    fun loadAdFromResponse(adResponse: String, listener: AdMobBannerAdListener?) {
        cancelJob()
        val holder = ActionHolder(listener, this, false, 10)
        val loader = (ru0.a() as sb0).T2.get() as rf1
        val component = (ru0.a() as sb0).c
        val format = av2.BANNER
        val containsRequestParams = false

        // The provider graph for a response-based load is wired by hand.
        val responseFactory = ob1.a(adResponse)
        // The same empty-size default fills all three size slots, because no requested size exists
        // for a response-based load.
        val absentFactory = AdSizeDefaults.EMPTY
        val sizeProvider = nj0(a3_2(absentFactory, absentFactory, absentFactory))
        val configProvider = nj0(ads_mobile_sdk.b_2(component.v0, 29))
        val formatFactory = ob1.a(format)
        val requestParamsFactory = ob1.a(containsRequestParams)
        val requestProvider = nj0(
            np(component.g1, formatFactory, absentFactory, configProvider, requestParamsFactory, component.h)
        )
        // This provider feeds both the scope provider and the final loadJob assignment, so the
        // stored job comes from the same provider that the response's scope was built from.
        val jobProvider: LazyProvider = nj0(JobFactories.bannerJob)
        val scopeProvider = nj0(dw(component.u, jobProvider, 1))
        val response = nj0(
            dh_2(
                component.D3,
                component.h3,
                component.v1,
                responseFactory,
                component.a3,
                component.u,
                sizeProvider,
                component.t,
                component.G,
                configProvider,
                formatFactory,
                component.d,
                requestProvider,
                component.I,
                component.S0,
                scopeProvider,
                7
            )
        ).get() as yo2
        loader.a(AdLoadCoroutine(response, holder, 4))
        loadJob = jobProvider.get() as BannerJob
    }

    @MainThread
    fun getBannerAd(): BannerAd2? = bannerAd

}
