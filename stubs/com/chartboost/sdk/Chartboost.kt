// Stand-in for the Chartboost SDK's Chartboost: the shrunk static does nothing.
package com.chartboost.sdk

object Chartboost {
    @JvmStatic
    fun b() {}
}
