// Stand-in for Maticoo's ExoPlayer video frame and sink (frames, messages and errors are dropped).
package com.maticoo.sdk.video.exo.video

class VideoFrame

open class VideoSink {
    open fun onFrame(frame: VideoFrame) {}

    open fun onMessage(message: String) {}

    open fun onError(error: Exception) {}
}
