// Stand-in for the ad SDK class com.maticoo.sdk.video.exo.util.r_2: it only lets the mediation code run.
package com.maticoo.sdk.video.exo.util

interface r_2 {
    fun a(listener: Any?, flags: n_2)
}
