// Stand-ins for the Yandex Maticoo adapter's own parts that NativeAdLoader and NativeAdLoadListener use:
// the load context (listener, context, error mapper), the ad unit config, and the native ad's mapper,
// wrapper, trackers, media provider, renderer and content ad (the content ad holds its assets).
package com.yandex.mobile.ads.mediation.maticoo

import android.content.Context
import com.maticoo.sdk.ad.nativead.NativeAd
import com.monetization.ads.mediation.base.MediatedAdRequestError
import com.monetization.ads.mediation.nativeads.MediatedNativeAd
import com.monetization.ads.mediation.nativeads.MediatedNativeAdAssets
import com.monetization.ads.mediation.nativeads.MediatedNativeAdapterListener

class AdLoadContext(
    @JvmField val listener: MediatedNativeAdapterListener,
    @JvmField val context: Context,
    @JvmField val errorMapper: ErrorMapper,
)

class ErrorMapper {
    fun mapError(code: Int, message: String?) = MediatedAdRequestError(code, message)
}

class AdUnitConfig

class NativeAdWrapper(ad: NativeAd)

class AdEventTracker

class AdClickTracker

class AdMediaProvider

class NativeAdMapper(
    wrapper: NativeAdWrapper,
    ad: NativeAd,
    eventTracker: AdEventTracker,
    clickTracker: AdClickTracker,
    mediaProvider: AdMediaProvider,
)

class NativeAdRenderer(mapper: NativeAdMapper)

class NativeContentAd(
    mapper: NativeAdMapper,
    val assets: MediatedNativeAdAssets,
    renderer: NativeAdRenderer,
) : MediatedNativeAd
