// Stand-in for the ad SDK class com.maticoo.sdk.video.exo.util.n_2: it only lets the mediation code run.
package com.maticoo.sdk.video.exo.util

open class n_2
