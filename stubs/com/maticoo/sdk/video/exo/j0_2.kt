// Stand-in for the ad SDK class com.maticoo.sdk.video.exo.j0_2: it only lets the mediation code run.
package com.maticoo.sdk.video.exo

open class j0_2
