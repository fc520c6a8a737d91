package app.media.format

import formats.FormatBuilder

/** What a track carries. */
data class Format(
    val id: String?,
    val containerMimeType: String?,
    val sampleMimeType: String?,
    val selectionFlags: Int,
    val language: String?,
    val accessibilityChannel: Int,
    val initializationData: List<ByteArray>?,
) {
    constructor(builder: FormatBuilder) : this(builder.id, builder.containerMimeType, builder.sampleMimeType,
        builder.selectionFlags, builder.language, builder.accessibilityChannel, builder.initializationData)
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
