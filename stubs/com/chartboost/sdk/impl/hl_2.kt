// Stand-in for the ad SDK class com.chartboost.sdk.impl.hl_2: it only lets the mediation code run.
package com.chartboost.sdk.impl

open class hl_2
