package encoding

import java.io.File

/** What a cached file is stored under. */
data class CacheKey(val id: String)

/** Options an encoder writes with. */
class EncodeOptions

/** Writes a value to a file; false when it could not. */
fun interface FileEncoder {
    fun encode(data: Any?, file: File, options: EncodeOptions): Boolean
}
