// Stand-in for media3-exoplayer-hls's HlsInterstitialsAdsLoader (1.6 and later; not served beside media3 1.4.1): its listener.
package androidx.media3.exoplayer.hls

import androidx.media3.common.AdViewProvider
import androidx.media3.common.MediaItem
import androidx.media3.common.Timeline

open class HlsInterstitialsAdsLoader {
    interface Listener {
        fun onStart(mediaItem: MediaItem, adsId: Any, adViewProvider: AdViewProvider) {}
        fun onContentTimelineChanged(mediaItem: MediaItem, adsId: Any, timeline: Timeline) {}
    }
}
