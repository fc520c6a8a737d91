// Stand-in for the next-gen Google Mobile Ads SDK's entry point (com.google.android.libraries.ads.mobile.sdk.MobileAds;
// Google's Maven only): initialize records the config it is given.
package com.google.android.libraries.ads.mobile.sdk

import android.content.Context
import com.google.android.libraries.ads.mobile.sdk.initialization.InitializationConfig

class MobileAds private constructor() {
    companion object {
        @Volatile
        var config: InitializationConfig? = null
            private set

        fun isInitialized(): Boolean = config != null

        fun initialize(context: Context, config: InitializationConfig) {
            this.config = config
        }
    }
}
