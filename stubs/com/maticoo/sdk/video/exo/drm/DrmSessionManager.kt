// Stand-in for Maticoo's ExoPlayer DRM session manager (records the events it gets).
package com.maticoo.sdk.video.exo.drm

import com.maticoo.sdk.video.exo.DrmEvent

open class DrmSessionManager {
    val events = ArrayList<DrmEvent>()

    open fun onDrmEvent(event: DrmEvent) {
        events.add(event)
    }
}
