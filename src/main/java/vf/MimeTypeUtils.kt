package vf

object MimeTypeUtils {
    /** Whether [mimeType]'s top-level type is "image". */
    @JvmStatic
    fun isImage(mimeType: String?): Boolean = mimeType?.substringBefore('/', "") == "image"
}
