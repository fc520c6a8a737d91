// Stand-in for the Chartboost SDK class com.chartboost.sdk.internal.Model.CBError: it only lets the mediation code run.
package com.chartboost.sdk.internal.Model

open class CBError
