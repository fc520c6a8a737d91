// Stand-in for media3's Mp3Extractor (not on Maven Central), with the shrunk members the app calls; it computes nothing.
package androidx.media3.extractor.mp3

class Mp3Extractor {
    companion object {
        @JvmStatic fun b(majorVersion: Int, id0: Int, id1: Int, id2: Int, id3: Int): Boolean = false
    }
}
