// Stand-in for the ad SDK class com.chartboost.sdk.impl.ok_2: it only lets the mediation code run.
package com.chartboost.sdk.impl

open class ok_2 {
    open class a_2
}
