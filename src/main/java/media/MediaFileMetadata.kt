package media

import java.io.File
import java.util.Date
import kotlin.time.Duration

/** What is known about a cached media file. */
data class MediaFileMetadata(
    val mediaFile: File,
    val url: String,
    val fileSize: Long,
    val downloadedBytes: Long,
    val duration: Duration,
    val playedDuration: Duration,
    val createdAt: Date,
    val lastUsedAt: Date
)
