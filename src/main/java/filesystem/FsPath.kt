package filesystem

import java.nio.file.Path
import java.nio.file.Paths

/** A file system path as text. */
class FsPath(@JvmField val path: String) {
    fun toNioPath(): Path = Paths.get(path)

    override fun toString() = path
}
