package app.image

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import media.BufferSource
import media.FileSource

/** Decodes bitmaps from media sources; a source that does not decode gives null, a failure a failed Result. */
open class BitmapLoader {
    open fun decodeBuffer(source: BufferSource, model: Any?, options: BitmapFactory.Options): Result<Bitmap?> =
        runCatching {
            val buffer = source.buffer.duplicate()
            val bytes = ByteArray(buffer.remaining()).also { buffer.get(it) }
            BitmapFactory.decodeByteArray(bytes, 0, bytes.size, options)
        }

    open fun decodeFile(source: FileSource, options: BitmapFactory.Options): Result<Bitmap?> =
        runCatching { BitmapFactory.decodeFile(source.file.path, options) }

    open fun decodeBufferDefault(source: BufferSource, model: Any?): Result<Bitmap?> =
        decodeBuffer(source, model, BitmapFactory.Options())
}
