// Stand-in for the ad SDK class com.vungle.ads.internal.ui.z: it only lets the mediation code run.
package com.vungle.ads.internal.ui

open class z {
    companion object {
        @JvmStatic
        fun a(p0: Boolean?, p1: com.vungle.ads.internal.ui.z?): Any = Unit
    }
}
