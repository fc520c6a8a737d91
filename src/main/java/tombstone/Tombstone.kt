package tombstone

/** A stack frame of a native crash: library file, function, program counter and offset in the file. */
class FrameInfo(@JvmField val file: String, @JvmField val function: String, @JvmField val pc: Long, @JvmField val offset: Long)

/** A thread of a native crash: its id (-1 when unknown), name and frames. */
class ThreadInfo(@JvmField val tid: Long, @JvmField val name: String, @JvmField val frames: List<FrameInfo>)
