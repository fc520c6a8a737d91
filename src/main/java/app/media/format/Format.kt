package app.media.format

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
