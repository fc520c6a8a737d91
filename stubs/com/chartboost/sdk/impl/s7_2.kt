// Stand-in for the ad SDK class com.chartboost.sdk.impl.s7_2: it only lets the mediation code run.
package com.chartboost.sdk.impl

open class s7_2
