/*
 * Lazily builds a log text naming the file: index 0 for cache removal, others for usage tracking.
 */
package media.cache

import java.io.File

internal class FileUsageMessage(val file: File, val index: Int) : Function0<String> {

    override fun invoke(): String {
        return when(index) {
            0 -> "Remove from cache: " + file.getName()
            else -> "Track usage for " + this.file.getName()
        }
    }
}
