package transition

import java.nio.channels.FileChannel

/** Opens the channel a transition's content is read from. */
interface TransitionProvider {
    fun openChannel(): FileChannel
}
