/*
 * Encodes a bitmap resource as PNG bytes, wrapped in a new resource.
 */
package transcode

import android.graphics.Bitmap
import options.Options
import resources.Resource
import java.io.ByteArrayOutputStream

/** Turns a bitmap resource into PNG bytes. */
class BitmapBytesTranscoder {
    fun transcode(resource: Resource?, options: Options): Resource? {
        // A null resource yields null, while a non-Bitmap value throws on the cast.
        val bitmap = resource?.get() as Bitmap? ?: return null
        val out = ByteArrayOutputStream()
        // PNG is lossless, so the quality of 100 has no effect.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)
        val bytes = out.toByteArray()
        return Resource { bytes }
    }
}
