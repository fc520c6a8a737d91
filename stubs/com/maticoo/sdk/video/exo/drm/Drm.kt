// Stand-ins for the maticoo shaded ExoPlayer's DRM parts (shrunk): the media-DRM provider (F) and media DRM (H),
// the dummy DRM (K: a DRM for any scheme), the DRM event listener (u_2), a release callback with its static step
// (x) and the event dispatcher (e); the static steps do nothing.
package com.maticoo.sdk.video.exo.drm

import java.util.UUID

interface F {
    fun a(uuid: UUID): H
}

open class H(@JvmField val uuid: UUID)

object K { @JvmStatic fun a(uuid: UUID) = H(uuid) }

interface u_2 {
    fun a()
    fun b()
}

interface x {
    fun a()

    companion object {
        @JvmStatic fun b() {}
    }
}

object e {
    @JvmStatic fun a(event: Int, listener: u_2) {}
}
