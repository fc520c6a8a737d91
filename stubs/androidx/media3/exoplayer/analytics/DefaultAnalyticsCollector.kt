// Stand-in for media3's DefaultAnalyticsCollector (not on Maven Central), with the shrunk members the app calls; it computes nothing.
package androidx.media3.exoplayer.analytics

class DefaultAnalyticsCollector {
    companion object {
        @JvmStatic
        fun p0(listener: AnalyticsListener, flags: androidx.media3.common.FlagSet) {}
    }
}
