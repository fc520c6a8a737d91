// Stand-in for the ad SDK class com.vungle.ads.internal.ui.view.g: it only lets the mediation code run.
package com.vungle.ads.internal.ui.view

open class g {
    companion object {
        @JvmStatic
        fun a(p0: com.vungle.ads.internal.ui.view.g?): Any = Unit
    }
}
