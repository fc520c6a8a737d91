// Stand-in for the ad SDK class com.maticoo.sdk.video.exo.analytics.e: it only lets the mediation code run.
package com.maticoo.sdk.video.exo.analytics

open class e {
    open fun e(): Any = Unit
    open fun a(p0: com.maticoo.sdk.video.exo.C0?, p1: c_2?, p2: com.maticoo.sdk.video.exo.util.n_2?): Any = Unit

    companion object {
        @JvmStatic
        fun a(p0: Any?, p1: List<*>?, p2: Any?): Any = Unit

        @JvmStatic
        fun a(p0: Any?, p1: com.maticoo.sdk.video.exo.W0?, p2: Any?): Any = Unit

        @JvmStatic
        fun a(p0: Any?, p1: com.maticoo.sdk.video.exo.j0_2?, p2: Any?): Any = Unit

        @JvmStatic
        fun a(p0: Any?, p1: com.maticoo.sdk.video.exo.text.d_2?, p2: Any?): Any = Unit

        @JvmStatic
        fun a(p0: Any?, p1: com.maticoo.sdk.video.exo.video.y?, p2: Any?): Any = Unit

        @JvmStatic
        fun a(p0: Any?, p1: com.maticoo.sdk.video.exo.w0_2?, p2: Any?): Any = Unit

        @JvmStatic
        fun a(p0: Any?, p1: com.maticoo.sdk.video.exo.y0?, p2: Any?): Any = Unit
    }
}
