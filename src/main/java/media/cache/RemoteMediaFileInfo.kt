/*
 * Remote media file record; size defaults to Long.MAX_VALUE, score to 0.0.
 */
package media.cache

import kotlin.time.Duration

internal data class RemoteMediaFileInfo(
    val url: String,
    val pingTime: Duration,
    val contentType: String = "",
    val size: Long = Long.MAX_VALUE,
    val score: Double = 0.0
)
