// Stand-in for kotlin.io's FilesKt under the shrunk name hm.k_2 (H: a file's extension).
package hm

object k_2 {
    @JvmStatic
    fun H(file: java.io.File): String = file.extension
}
