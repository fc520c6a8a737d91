// Stand-in for the ad SDK class com.chartboost.sdk.impl.id_2: it only lets the mediation code run.
package com.chartboost.sdk.impl

open class id_2
