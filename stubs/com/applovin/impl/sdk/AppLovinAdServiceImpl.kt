// Stand-in for the AppLovin SDK's AppLovinAdServiceImpl and AppLovinError: the shrunk statics do nothing.
package com.applovin.impl.sdk

import com.applovin.sdk.AppLovinAd
import com.applovin.sdk.AppLovinAdLoadListener

open class AppLovinError(val code: Int, val message: String?)

open class AppLovinAdServiceImpl {
    companion object {
        @JvmStatic
        fun f(service: AppLovinAdServiceImpl?, ad: AppLovinAd?, listener: AppLovinAdLoadListener?) {}

        @JvmStatic
        fun b(service: AppLovinAdServiceImpl?, error: AppLovinError?, listener: AppLovinAdLoadListener?) {}
    }
}
