/*
 * Starts one native ad request per loadNativeAd call, with video muting set by the caller. Results
 * are reported to the given AdLoadContext through a new NativeAdLoadListener. Each loaded ad is
 * also handed to the callback supplied to the constructor.
 */
package com.yandex.mobile.ads.mediation.maticoo;

import android.content.Context;

import com.maticoo.sdk.ad.nativead.AdLoader;
import com.maticoo.sdk.ad.nativead.NativeAd;
import com.maticoo.sdk.ad.nativead.NativeAdOptions;
import com.maticoo.sdk.ad.video.VideoOptions;

import functions.ActionCallback;

import kotlin.Unit;

public final class NativeAdLoader {
    public final Context context;
    public final ActionCallback<NativeAd> adLoadedCallback;

    public NativeAdLoader(
            Context context,
            AdUnitConfig adUnitConfig,
            ActionCallback<NativeAd> adLoadedCallback
    ) {
        this.context = context;
        this.adLoadedCallback = adLoadedCallback;
    }

    public final void loadNativeAd(String adUnitId, boolean startMuted, AdLoadContext adLoadContext) {
        // A fresh listener per call binds results to that request's AdLoadContext, while every
        // request shares the constructor's loaded-ad callback via handleAdLoaded.
        NativeAdLoadListener loadListener = new NativeAdLoadListener(
                adLoadContext,
                this::handleAdLoaded
        );
        
        VideoOptions videoOptions = new VideoOptions.Builder()
                .setStartMuted(startMuted)
                .build();
        
        NativeAdOptions nativeAdOptions = new NativeAdOptions.Builder()
                .setLoadListener(loadListener)
                .build();
        
        // A new AdLoader is built for each request; outcomes come back only through the listener
        // attached in nativeAdOptions.
        new AdLoader.Builder(context, adUnitId)
                .setVideoOptions(videoOptions)
                .setNativeAdOptions(nativeAdOptions)
                .build()
                .loadAd();
    }
    
    /**
     * This adapts the constructor callback to the listener's callback type, whose functions return
     * Kotlin's Unit, so Unit.INSTANCE is returned.
     */
    private Unit handleAdLoaded(NativeAd nativeAd) {
        adLoadedCallback.invoke(nativeAd);
        return Unit.INSTANCE;
    }
}
