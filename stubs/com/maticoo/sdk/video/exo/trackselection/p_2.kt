// Stand-in for the ad SDK class com.maticoo.sdk.video.exo.trackselection.p_2: it only lets the mediation code run.
package com.maticoo.sdk.video.exo.trackselection

open class p_2 {
    companion object {
        @JvmStatic
        fun a(p0: com.maticoo.sdk.video.exo.trackselection.h?, p1: IntArray?, p2: Any?, p3: Any?, p4: Any?): List<*> = emptyList<Any?>()

        @JvmStatic
        fun a(p0: com.maticoo.sdk.video.exo.trackselection.h?, p1: String?, p2: Any?, p3: Any?, p4: Any?): List<*> = emptyList<Any?>()
    }
}
