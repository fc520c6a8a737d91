// Stand-in for the ad SDK class com.maticoo.sdk.video.exo.drm.e: it only lets the mediation code run.
package com.maticoo.sdk.video.exo.drm

open class e
