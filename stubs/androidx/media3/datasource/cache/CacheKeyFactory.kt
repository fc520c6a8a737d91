// Stand-in for media3's CacheKeyFactory (not on Maven Central), with the shrunk members the app calls; it computes nothing.
package androidx.media3.datasource.cache

fun interface CacheKeyFactory {
    fun buildCacheKey(dataSpec: androidx.media3.datasource.DataSpec): String

    companion object {
        /** The default key: the spec's key. */
        @JvmStatic
        fun a(dataSpec: androidx.media3.datasource.DataSpec): String = dataSpec.key ?: ""
    }
}
