// Stand-in for the ad SDK class io.bidmachine.nativead.view.VideoPlayerActivity: it only lets the mediation code run.
package io.bidmachine.nativead.view

open class VideoPlayerActivity {
    @JvmField var c: Int = 0
}
