package app.media

import app.logging.AppLogger

/** Tracks which holders keep which cached media files; [holders] maps a file key to its holders, changed under [lock]. */
class MediaFileCacheManager {
    @JvmField
    val logger = AppLogger

    @JvmField
    val lock = Any()

    @JvmField
    val holders: MutableMap<Any, MutableSet<Any?>> = HashMap()
}
