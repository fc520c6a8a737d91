// Stand-in for the ad SDK class com.maticoo.sdk.video.exo.trackselection.m_2: it only lets the mediation code run.
package com.maticoo.sdk.video.exo.trackselection

interface m_2 {
    fun a(index: Int, group: com.maticoo.sdk.video.exo.source.T, support: IntArray): List<*>
}
