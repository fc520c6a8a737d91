// Stand-in for the ad SDK class com.chartboost.sdk.impl.oh_2: it only lets the mediation code run.
package com.chartboost.sdk.impl

open class oh_2 {
    companion object {
        @JvmStatic
        fun a(p0: LinkedHashMap<*, *>?, p1: app.numbers.j?): Any = Unit
    }
}
