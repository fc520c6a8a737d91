// Stand-in for media3's Id3Decoder (not on Maven Central), with the shrunk members the app calls; it computes nothing.
package androidx.media3.extractor.metadata.id3

class Id3Decoder {
    fun interface FramePredicate {
        fun evaluate(majorVersion: Int, id0: Int, id1: Int, id2: Int, id3: Int): Boolean
    }

    companion object {
        @JvmStatic fun a(majorVersion: Int, id0: Int, id1: Int, id2: Int, id3: Int): Boolean = false
    }
}
