// Stand-in for the ad SDK class com.applovin.sdk.AppLovinSdk: it only lets the mediation code run.
package com.applovin.sdk

open class AppLovinSdk {
    fun interface SdkInitializationListener {
        fun onSdkInitialized(configuration: AppLovinSdkConfiguration)
    }
}
