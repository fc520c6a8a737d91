// Stand-in for the ad SDK class com.maticoo.sdk.video.exo.text.cea.i: it only lets the mediation code run.
package com.maticoo.sdk.video.exo.text.cea

open class i : com.maticoo.sdk.video.exo.text.o_2()
