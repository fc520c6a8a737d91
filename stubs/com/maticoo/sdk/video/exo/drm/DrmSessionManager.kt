// Stand-in for Maticoo's ExoPlayer DRM session manager (the events it gets are dropped).
package com.maticoo.sdk.video.exo.drm

import com.maticoo.sdk.video.exo.DrmEvent

open class DrmSessionManager {
    open fun onDrmEvent(event: DrmEvent) {}
}
