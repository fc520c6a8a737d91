// Stand-in for the ad SDK class com.chartboost.sdk.callbacks.AdCallback: it only lets the mediation code run.
package com.chartboost.sdk.callbacks

open class AdCallback
