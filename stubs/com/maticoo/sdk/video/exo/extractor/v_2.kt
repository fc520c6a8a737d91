// Stand-in for the Maticoo SDK's bundled ExoPlayer class extractor.v_2: it only lets the mediation code run.
package com.maticoo.sdk.video.exo.extractor

interface v_2 {
    fun a(): Array<q_2>
}
