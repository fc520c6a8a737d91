package app.video

import app.html.ViewTracker

/** A video ad: its player and the tracker it is registered with. */
class VideoAd {
    @JvmField var tracker: ViewTracker? = null
    @JvmField var player: VideoPlayer? = null
}
