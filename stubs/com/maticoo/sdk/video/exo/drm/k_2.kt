// Stand-in for the ad SDK class com.maticoo.sdk.video.exo.drm.k_2: it only lets the mediation code run.
package com.maticoo.sdk.video.exo.drm

open class k_2 {
    companion object {
        @JvmStatic
        fun a(p0: com.maticoo.sdk.video.exo.drm.e?): Any = Unit
    }
}
