// Stand-in for the ad SDK class com.maticoo.sdk.video.exo.offline.o_2: it only lets the mediation code run.
package com.maticoo.sdk.video.exo.offline

open class o_2 {
    open fun a(cached: Long, total: Long, delta: Long): Any = Unit
}
