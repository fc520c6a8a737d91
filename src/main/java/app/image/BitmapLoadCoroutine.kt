/*
 * Decodes a MediaSource into a Result-wrapped Bitmap by dispatching on its concrete type to a
 * BitmapLoader; the second function accepts only buffer sources, using default options.
 */
package app.image

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import media.MediaSource
import media.BufferSource
import media.FileSource

suspend fun loadBitmap(
    source: MediaSource,
    loader: BitmapLoader,
    model: Any?
): Result<Bitmap?> {
    val options = BitmapFactory.Options().apply {
        // Two bytes per pixel with no alpha, so a 100x100 image needs 20,000 bytes.
        inPreferredConfig = Bitmap.Config.RGB_565
        inJustDecodeBounds = false
    }
    
    return when (source) {
        is BufferSource -> {
            loader.decodeBuffer(source, model, options)
        }
        is FileSource -> {
            loader.decodeFile(source, options)
        }
    }
}

suspend fun loadBufferBitmap(
    source: MediaSource,
    loader: BitmapLoader,
    model: Any?
): Result<Bitmap?> {
    return when (source) {
        is BufferSource -> {
            loader.decodeBufferDefault(source, model)
        }
        else -> {
            // Other sources return a failed Result rather than throwing.
            Result.failure(Exception("Unsupported media source type: $source"))
        }
    }
}
