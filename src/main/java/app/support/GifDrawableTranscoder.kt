/*
 * Copies a GIF drawable's encoded bytes into a new resource.
 */
package app.support

import gif.GifDrawable
import options.Options
import resources.Resource

/** Turns a GIF drawable into its bytes. */
class GifDrawableTranscoder {
    fun transcode(resource: Resource, options: Options): Resource {
        // Reads through a duplicate, so the drawable buffer's own position is left untouched.
        val buffer = (resource.get() as GifDrawable).buffer.duplicate()
        val bytes = ByteArray(buffer.remaining()).also { buffer.get(it) }
        return Resource { bytes }
    }
}
