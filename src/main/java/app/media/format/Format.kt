package app.media.format

/** What a track carries. */
data class Format(
    val id: String?,
    val containerMimeType: String?,
    val sampleMimeType: String?,
    val selectionFlags: Int,
    val language: String?,
    val accessibilityChannel: Int,
    val initializationData: List<ByteArray>?,
)

class FormatBuilder {
    var id: String? = null
    var containerMimeType: String? = null
    var sampleMimeType: String? = null
    var selectionFlags = 0
    var language: String? = null
    var accessibilityChannel = -1
    var initializationData: List<ByteArray>? = null

    fun build() = Format(id, containerMimeType, sampleMimeType, selectionFlags, language, accessibilityChannel, initializationData)
}

object MimeTypes {
    /** Lower case, with the old names of a type mapped to its current one. */
    @JvmStatic
    fun normalize(mimeType: String?): String? = when (val lower = mimeType?.lowercase()) {
        "audio/x-flac" -> "audio/flac"
        "audio/mp3" -> "audio/mpeg"
        "audio/x-wav" -> "audio/wav"
        else -> lower
    }
}
