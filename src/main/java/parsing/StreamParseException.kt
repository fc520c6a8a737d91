package parsing

import java.io.IOException

/** The stream could not be read: [contentIsMalformed] says whether the data itself is bad, [dataType] what was read. */
class StreamParseException(
    message: String?,
    cause: Throwable?,
    @JvmField val contentIsMalformed: Boolean,
    @JvmField val dataType: Int,
) : IOException(message, cause)
