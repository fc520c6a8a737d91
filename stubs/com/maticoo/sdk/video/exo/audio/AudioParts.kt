// Stand-in for Maticoo's ExoPlayer audio sink and audio-track helper.
package com.maticoo.sdk.video.exo.audio

import android.media.AudioTrack
import com.maticoo.sdk.video.exo.util.AudioConfig

open class AudioSink {
    open fun onMessage(message: String) {}
}

object AudioUtil {
    @JvmStatic
    fun releaseTrack(track: AudioTrack, config: AudioConfig) = track.release()
}
