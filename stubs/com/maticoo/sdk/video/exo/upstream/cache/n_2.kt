// Stand-in for the ad SDK class com.maticoo.sdk.video.exo.upstream.cache.n_2: it only lets the mediation code run.
package com.maticoo.sdk.video.exo.upstream.cache

interface n_2 {
    fun a(cached: Long, total: Long, delta: Long)
}
