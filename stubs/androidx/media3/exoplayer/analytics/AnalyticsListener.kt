// Stand-in for media3's AnalyticsListener (not on Maven Central).
package androidx.media3.exoplayer.analytics

interface AnalyticsListener
