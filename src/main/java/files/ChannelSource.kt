package files

import java.nio.channels.FileChannel

/** Opens a file channel over its source. */
interface ChannelSource {
    fun openChannel(): FileChannel
}
