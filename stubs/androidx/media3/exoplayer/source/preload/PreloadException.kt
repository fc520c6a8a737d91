// Stand-in for media3's PreloadException (media3 1.5 and later; the served media3 is 1.4.1).
package androidx.media3.exoplayer.source.preload

class PreloadException(message: String?, cause: Throwable?) : Exception(message, cause)
