// Stand-in for the ad SDK class com.chartboost.sdk.impl.r9_2: it only lets the mediation code run.
package com.chartboost.sdk.impl

open class r9_2
