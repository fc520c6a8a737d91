// Stand-in for the Maticoo SDK's bundled ExoPlayer class extractor.q_2: it only lets the mediation code run.
package com.maticoo.sdk.video.exo.extractor

open class q_2
