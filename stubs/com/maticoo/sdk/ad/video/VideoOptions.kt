// Stand-in for the Maticoo SDK's video options.
package com.maticoo.sdk.ad.video

class VideoOptions private constructor(val startMuted: Boolean) {
    class Builder {
        private var startMuted = false
        fun setStartMuted(startMuted: Boolean): Builder = apply { this.startMuted = startMuted }
        fun build() = VideoOptions(startMuted)
    }
}
