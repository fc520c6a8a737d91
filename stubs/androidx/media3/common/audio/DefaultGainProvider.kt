// Stand-in for media3's DefaultGainProvider (not on Maven Central), with the shrunk members the app calls; it computes nothing. Fades give full gain.
package androidx.media3.common.audio

class DefaultGainProvider {
    fun interface FadeProvider {
        fun getGainFactorAt(index: Long, duration: Long): Float
    }

    companion object {
        @JvmStatic fun a(index: Long, duration: Long): Float = 1f
        @JvmStatic fun b(index: Long, duration: Long): Float = 1f
        @JvmStatic fun c(index: Long, duration: Long): Float = 1f
        @JvmStatic fun d(index: Long, duration: Long): Float = 1f
    }
}
