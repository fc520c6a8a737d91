package load

import java.io.File

/** Writes data to a file; false when it could not. */
interface Encoder {
    fun encodeStreamToFile(data: Any?, file: File, options: Options): Boolean
}
