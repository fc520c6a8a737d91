package load

import options.Options
import java.io.File

/** Writes data to a file; false when it could not. */
fun interface Encoder {
    fun encodeStreamToFile(data: Any?, file: File, options: Options): Boolean

    fun encode(data: Any?, file: File, options: Options) = encodeStreamToFile(data, file, options)
}
