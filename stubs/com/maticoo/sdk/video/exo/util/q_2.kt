// Stand-in for the ad SDK class com.maticoo.sdk.video.exo.util.q_2: it only lets the mediation code run.
package com.maticoo.sdk.video.exo.util

interface q_2 {
    fun a(listener: Any?)
}
