package media

import java.io.File
import java.nio.ByteBuffer

/** Where a media item's bytes come from. */
sealed class MediaSource

/** Bytes held in memory. */
class BufferSource(@JvmField val buffer: ByteBuffer) : MediaSource()

/** Bytes in a file. */
class FileSource(@JvmField val file: File) : MediaSource()
