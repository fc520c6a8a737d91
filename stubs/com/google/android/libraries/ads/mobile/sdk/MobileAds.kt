// Stand-in for the next-gen Google Mobile Ads SDK's entry point (com.google.android.libraries.ads.mobile.sdk.MobileAds;
// Google's Maven only): initialize records the config it is given and starts the SDK component (ads_mobile_sdk.ru0).
package com.google.android.libraries.ads.mobile.sdk

import android.app.Application
import android.content.Context
import ads_mobile_sdk.ru0
import ads_mobile_sdk.sb0
import java.lang.ref.WeakReference
import com.google.android.libraries.ads.mobile.sdk.initialization.InitializationConfig

class MobileAds private constructor() {
    companion object {
        @Volatile
        var config: InitializationConfig? = null
            private set

        fun isInitialized(): Boolean = config != null

        fun initialize(context: Context, config: InitializationConfig) {
            this.config = config
            ru0.component = sb0(context.applicationContext as Application, context, WeakReference(context))
        }
    }
}
