// Stand-in for the ad SDK class com.maticoo.sdk.video.exo.video.y: it only lets the mediation code run.
package com.maticoo.sdk.video.exo.video

open class y
