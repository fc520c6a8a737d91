package bytes

import java.nio.ByteBuffer

/** A view of bytes in [buffer]; [kind] tells which reader it was made for. */
class ByteSlice(@JvmField val buffer: ByteBuffer, @JvmField val kind: Int)
