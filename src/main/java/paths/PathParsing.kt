package paths

import filesystem.FsPath
import java.io.File

object PathParsing {
    /** [text] as a path, with "." and ".." segments resolved when [normalize]. */
    @JvmStatic
    fun parse(text: String, normalize: Boolean): FsPath =
        FsPath(if (normalize) File(text).normalize().path else text)
}
