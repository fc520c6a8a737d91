package bytecode

import config.ReaderOptions
import runtime.ReadException
import runtime.SeekException

/** Reads a bytecode program from its [source]; no program bytes are loaded into this reader. */
class ProgramReader(@JvmField val options: ReaderOptions) {
    @JvmField var source: Any? = null
    private var position = 0L

    fun position(): Long = position

    fun seek(offset: Long) {
        if (offset < 0) throw SeekException("negative offset $offset")
        position = offset
    }

    fun readInt(): Int = throw ReadException("no program bytes at $position")

    fun readLong(): Long = throw ReadException("no program bytes at $position")
}
