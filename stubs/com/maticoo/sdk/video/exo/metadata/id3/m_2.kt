// Stand-in for the Maticoo SDK's bundled ExoPlayer class metadata.id3.m_2: it only lets the mediation code run.
package com.maticoo.sdk.video.exo.metadata.id3

interface m_2 {
    fun a(majorVersion: Int, id0: Int, id1: Int, id2: Int, id3: Int): Boolean
}
