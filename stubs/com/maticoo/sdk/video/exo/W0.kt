// Stand-in for the ad SDK class com.maticoo.sdk.video.exo.W0: it only lets the mediation code run.
package com.maticoo.sdk.video.exo

open class W0
