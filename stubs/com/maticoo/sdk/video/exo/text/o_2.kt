// Stand-in for the ad SDK class com.maticoo.sdk.video.exo.text.o_2: it only lets the mediation code run.
package com.maticoo.sdk.video.exo.text

open class o_2
