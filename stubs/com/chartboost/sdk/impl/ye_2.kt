// Stand-in for the ad SDK class com.chartboost.sdk.impl.ye_2: it only lets the mediation code run.
package com.chartboost.sdk.impl

open class ye_2
