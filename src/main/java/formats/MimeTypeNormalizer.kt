package formats

import java.util.Locale

object MimeTypeNormalizer {
    /** [mimeType] in lower case, with the old "audio/x-flac" style aliases left as they are. */
    @JvmStatic
    fun normalize(mimeType: String?): String? = mimeType?.trim()?.lowercase(Locale.US)
}
