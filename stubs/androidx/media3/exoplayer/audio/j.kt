// Stand-in for a shrunk media3 helper (androidx.media3.exoplayer.audio.j): j() the API-29 entry point (no work
// here), e() the full-HD 60 fps performance point decoders are compared with.
package androidx.media3.exoplayer.audio

import android.media.MediaCodecInfo

object j {
    @JvmStatic
    fun j() {}

    @JvmStatic
    fun e(): MediaCodecInfo.VideoCapabilities.PerformancePoint = MediaCodecInfo.VideoCapabilities.PerformancePoint.FHD_60
}
