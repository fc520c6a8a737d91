/*
 * Starts a native ad load from a raw ad response. It takes a loader and a component from the
 * shared graph at ru0.a(), then builds providers around the response, the NATIVE format, empty
 * size defaults and a false flag. From these it creates an sp2 task through dh_2 and hands that
 * task, with the listener, to the loader inside an AdLoadCoroutine.
 */
package ads.nativead

import ads_mobile_sdk.a3_2
import ads_mobile_sdk.av2
import ads_mobile_sdk.dh_2
import ads_mobile_sdk.dw
import ads_mobile_sdk.nj0
import ads_mobile_sdk.np
import ads_mobile_sdk.ob1
import ads_mobile_sdk.rf1
import ads_mobile_sdk.ru0
import ads_mobile_sdk.sb0
import ads_mobile_sdk.sp2
import app.ads2.AdsSdkHolder
import app.ads2.AdSizeDefaults
import app.ads2.ProviderDefaults

interface NativeAdLoader2 {
    companion object {
        @JvmStatic
        fun loadAd(adResponse: String, adLoadCallback: NativeAdListener2) {
            val sdkHolder = AdsSdkHolder.a
            sdkHolder.javaClass
            // ru0.a() is read twice and cast to sb0 each time; any other type there throws
            // ClassCastException.
            val adLoader = (ru0.a() as sb0).T2.get() as rf1
            val component = (ru0.a() as sb0).c
            // Wire up the per-response object graph that produces the native load task
            val format = av2.NATIVE
            val responseFactory = ob1.a(adResponse)
            val emptyFactory = AdSizeDefaults.EMPTY
            val emptyConfigProvider = nj0(a3_2(emptyFactory, emptyFactory, emptyFactory))
            val sharedProvider = nj0(ads_mobile_sdk.b_2(component.v0, 29))
            val formatFactory = ob1.a(format)
            val flagFactory = ob1.a(false)
            val requestProvider = nj0(np(component.g1, formatFactory, emptyFactory, sharedProvider, flagFactory, component.h))
            val defaultsProvider = nj0(ProviderDefaults.v)
            val dependencyProvider = nj0(dw(component.u, defaultsProvider, 1))
            val taskFactory = dh_2(
                component.H3,
                component.h3,
                component.v1,
                responseFactory,
                component.a3,
                component.u,
                emptyConfigProvider,
                component.t,
                component.G,
                sharedProvider,
                formatFactory,
                component.d,
                requestProvider,
                component.I,
                component.S0,
                dependencyProvider,
                6
            )
            val loadTask = nj0(taskFactory).get() as sp2
            // Kind 8 matches no explicit branch, so AdLoadCoroutine takes its else path: it casts
            // the task to sp2 and passes eg1(adLoadCallback, 0) to it.
            adLoader.a(AdLoadCoroutine(loadTask, adLoadCallback, 8))
        }
    }
}
