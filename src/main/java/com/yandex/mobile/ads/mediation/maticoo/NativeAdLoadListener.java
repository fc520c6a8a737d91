/*
 * Receives the native ad SDK's load, display and click callbacks and forwards each one to the
 * mediation adapter listener held in the AdLoadContext. On a successful load it first passes the
 * raw ad to the loaded-ad callback. It then wraps the ad in one NativeAdMapper, together with
 * event, click and media helpers, and builds the text and image assets from the ad's own fields. A
 * NativeContentAd combining the mapper, assets and renderer is delivered through
 * onContentAdLoaded. Load and display failures both go through the context's errorMapper, or use
 * code 0 with "Unknown reason" when the SDK gives no error.
 */
package com.yandex.mobile.ads.mediation.maticoo;

import android.content.Context;

import com.maticoo.sdk.ad.nativead.NativeAd;
import com.maticoo.sdk.ad.nativead.NativeAdListener;
import com.monetization.ads.mediation.base.MediatedAdRequestError;
import com.monetization.ads.mediation.nativeads.MediatedNativeAdAssets;
import com.monetization.ads.mediation.nativeads.MediatedNativeAdImage;
import com.monetization.ads.mediation.nativeads.MediatedNativeAdapterListener;
import com.monetization.ads.mediation.nativeads.assets.DefaultMediatedAssetFactory;

import functions.ActionCallback;

public final class NativeAdLoadListener extends NativeAdListener {
    public final AdLoadContext adContext;
    public final ActionCallback<NativeAd> adLoadedCallback;

    public NativeAdLoadListener(
            AdLoadContext adLoadContext,
            ActionCallback<NativeAd> adLoadedCallback
    ) {
        this.adContext = adLoadContext;
        this.adLoadedCallback = adLoadedCallback;
    }

    @Override
    public final void onAdLoadSuccess(String s, NativeAd ad) {
        // A success callback with a null ad is still reported as a load failure, using the generic
        // code 0 rather than the error mapper.
        if (null == ad) {
            MediatedNativeAdapterListener listener = adContext.listener;
            listener.onAdFailedToLoad(new MediatedAdRequestError(0, "Unknown reason"));
        } else {
            // The raw ad reaches the loaded-ad callback before any assets are built, so the
            // callback has run even if the adapter listener is never told of the load.
            adLoadedCallback.invoke(ad);

            NativeAdMapper mediatedAdObject = new NativeAdMapper(
                    new NativeAdWrapper(ad),
                    ad,
                    new AdEventTracker(),
                    new AdClickTracker(),
                    new AdMediaProvider()
            );

            Context context = adContext.context;
            DefaultMediatedAssetFactory assetFactory = new DefaultMediatedAssetFactory(context);
            MediatedNativeAdAssets.Builder builder = new MediatedNativeAdAssets.Builder();
            // If the icon has no URL, setIcon receives null and the ad is delivered with only its
            // text and sponsored assets.
            String iconUrl = ad.getIcon().getUrl();
            MediatedNativeAdAssets mediatedNativeAdAssets = builder
                    .setIcon(null == iconUrl ? null : new MediatedNativeAdImage.Builder(iconUrl)
                            .setDrawable(ad.getIcon().getDrawable())
                            .build())
                    .setTitle(ad.getHeadline())
                    .setBody(ad.getBody())
                    .setCallToAction(ad.getCallToAction())
                    .setSponsored(assetFactory.makeDefaultSponsored())
                    .build();

            // The renderer and the NativeContentAd share the same mapper instance, so tracking and
            // rendering act on one wrapped ad.
            NativeAdRenderer renderer = new NativeAdRenderer(mediatedAdObject);

            NativeContentAd mediatedNativeAd = new NativeContentAd(mediatedAdObject, mediatedNativeAdAssets, renderer);

            adContext.listener.onContentAdLoaded(mediatedNativeAd);
        }
    }

    @Override
    public final void onAdLoadFailed(String s, com.maticoo.sdk.ad.utils.error.Error error) {
        MediatedNativeAdapterListener listener = adContext.listener;
        MediatedAdRequestError requestError;
        // A null SDK error falls back to code 0; otherwise the SDK's code and message are
        // translated by the shared errorMapper.
        if (null == error) {
            requestError = new MediatedAdRequestError(0, "Unknown reason");
        } else {
            requestError = adContext.errorMapper.mapError(error.getCode(), error.getMessage());
        }
        listener.onAdFailedToLoad(requestError);
    }

    @Override
    public final void onAdDisplayed(String s) {
        // The SDK's displayed event is the only path that reports an impression.
        adContext.listener.onAdImpression();
    }

    // A display failure is reported to the adapter listener as a load failure.
    @Override
    public final void onAdDisplayFailed(String s, com.maticoo.sdk.ad.utils.error.Error error) {
        MediatedNativeAdapterListener listener = adContext.listener;
        MediatedAdRequestError requestError;
        if (null == error) {
            requestError = new MediatedAdRequestError(0, "Unknown reason");
        } else {
            requestError = adContext.errorMapper.mapError(error.getCode(), error.getMessage());
        }
        listener.onAdFailedToLoad(requestError);
    }

    @Override
    public final void onAdClicked(String s) {
        adContext.listener.onAdClicked();
    }
}
