// Stand-in for the ad SDK class com.vungle.ads.internal.session.b_2: it only lets the mediation code run.
package com.vungle.ads.internal.session

open class b_2 {
    companion object {
        @JvmStatic
        fun b(p0: java.io.File?): Any = Unit
    }
}
