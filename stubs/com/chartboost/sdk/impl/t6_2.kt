// Stand-in for the ad SDK class com.chartboost.sdk.impl.t6_2: it only lets the mediation code run.
package com.chartboost.sdk.impl

open class t6_2
