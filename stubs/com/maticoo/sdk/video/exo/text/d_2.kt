// Stand-in for the ad SDK class com.maticoo.sdk.video.exo.text.d_2: it only lets the mediation code run.
package com.maticoo.sdk.video.exo.text

open class d_2
