// Stand-in for the ad SDK class com.maticoo.sdk.video.exo.decoder.j: it only lets the mediation code run.
package com.maticoo.sdk.video.exo.decoder

interface j {
    fun a(buffer: com.maticoo.sdk.video.exo.text.o_2)
}
