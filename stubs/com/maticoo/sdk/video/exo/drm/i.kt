// Stand-in for the ad SDK class com.maticoo.sdk.video.exo.drm.i: it only lets the mediation code run.
package com.maticoo.sdk.video.exo.drm

open class i {
    open fun c(): Any = Unit
}
