package media

import android.util.Log

/** Takes parsed results. */
fun interface ResultConsumer {
    fun accept(value: Any?)
}

/** Warnings of the media parsers. */
object MediaLog {
    @JvmStatic
    fun w(tag: String, message: String, e: Throwable?) {
        Log.w(tag, message, e)
    }
}

/** A decoded image. */
class DecodedImage

/** Normalises MIME types to the names media3 uses. */
object MimeTypeHelper {
    @JvmStatic
    fun normalize(mimeType: String): String = when (mimeType) {
        "audio/x-flac" -> "audio/flac"
        "audio/mp3" -> "audio/mpeg"
        "audio/x-wav" -> "audio/wav"
        else -> mimeType
    }
}
