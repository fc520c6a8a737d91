// Stand-in for media3's Player (not on Maven Central): its listener.
package androidx.media3.common

interface Player {
    interface Listener {
        fun onRenderedFirstFrame() {}
    }
}
