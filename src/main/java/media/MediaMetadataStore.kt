/*
 * Stores media file metadata as pretty-printed JSON beside each file, with an in-memory map
 * guarded by lock. persist serializes through toJSONObject into the path metadataFileFor gives,
 * and parseMetadata reads the same keys back.
 */
package media

import java.io.File
import java.util.Date
import kotlin.time.Duration.Companion.milliseconds
import org.json.JSONObject

/** Media file metadata: cached by file name and stored as JSON beside each file. */
class MediaMetadataStore {
    val lock = Any()
    val metadataCache = HashMap<String, MediaFileMetadata>()

    /** Writes [metadata] to its file. */
    fun persist(metadata: MediaFileMetadata) {
        // Replaces any earlier file; toString(2) indents by two spaces.
        metadataFileFor(metadata.mediaFile).writeText(metadata.toJSONObject().toString(2))
    }

    fun MediaFileMetadata.toJSONObject(): JSONObject = JSONObject()
        .put("path", mediaFile.path)
        .put("url", url)
        .put("size", fileSize)
        .put("downloaded", downloadedBytes)
        .put("duration_ms", duration.inWholeMilliseconds)
        .put("played_ms", playedDuration.inWholeMilliseconds)
        .put("created", createdAt.time)
        .put("last_used", lastUsedAt.time)

    companion object {
        // For example, /cache/a.mp4 maps to /cache/a.mp4.meta.json.
        @JvmStatic
        fun metadataFileFor(mediaFile: File): File = File(mediaFile.parentFile, mediaFile.name + ".meta.json")

        // path, size, created and last_used throw JSONException when missing; url defaults to an
        // empty string, and the other numbers default to 0.
        @JvmStatic
        fun parseMetadata(json: JSONObject): MediaFileMetadata = MediaFileMetadata(
            File(json.getString("path")),
            json.optString("url"),
            json.getLong("size"),
            json.optLong("downloaded"),
            json.optLong("duration_ms").milliseconds,
            json.optLong("played_ms").milliseconds,
            Date(json.getLong("created")),
            Date(json.getLong("last_used"))
        )
    }
}
