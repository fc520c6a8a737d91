// Stand-in for the Maticoo SDK's bundled ExoPlayer class extractor.mp3.d_2: it only lets the mediation code run.
package com.maticoo.sdk.video.exo.extractor.mp3

class d_2 {
    companion object {
        @JvmStatic fun a(majorVersion: Int, id0: Int, id1: Int, id2: Int, id3: Int): Boolean = false
        @JvmStatic fun b(): Array<com.maticoo.sdk.video.exo.extractor.q_2> = emptyArray()
    }
}
