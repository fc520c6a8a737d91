// Stand-in for the ad SDK class com.applovin.sdk.AppLovinSdkConfiguration: it only lets the mediation code run.
package com.applovin.sdk

open class AppLovinSdkConfiguration
