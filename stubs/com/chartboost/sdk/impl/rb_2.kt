// Stand-in for the ad SDK class com.chartboost.sdk.impl.rb_2: it only lets the mediation code run.
package com.chartboost.sdk.impl

open class rb_2 {
    companion object {
        @JvmStatic
        fun a(p0: com.chartboost.sdk.impl.ob_2?, p1: app.numbers.j?): Any = Unit
    }
}
