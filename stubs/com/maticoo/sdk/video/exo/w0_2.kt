// Stand-in for the ad SDK class com.maticoo.sdk.video.exo.w0_2: it only lets the mediation code run.
package com.maticoo.sdk.video.exo

open class w0_2
