// Stand-in for Maticoo's ExoPlayer video frame and sink (records frames, messages and errors).
package com.maticoo.sdk.video.exo.video

class VideoFrame

open class VideoSink {
    val received = ArrayList<Any>()

    open fun onFrame(frame: VideoFrame) {
        received.add(frame)
    }

    open fun onMessage(message: String) {
        received.add(message)
    }

    open fun onError(error: Exception) {
        received.add(error)
    }
}
