package processing

import android.graphics.Bitmap
import androidx.camera.core.ImageProxy
import java.io.ByteArrayOutputStream
import kotlin.jvm.internal.Ref
import scanner.CameraScanner

/** Sends the barcodes with the frame as JPEG to the scanner's callback, then frees the bitmap and the frame. */
class BarcodeImageTask(
    private val bitmapRef: Ref.ObjectRef<*>,
    private val proxy: ImageProxy,
    private val scanner: CameraScanner,
    private val results: List<Any?>,
    completion: Any?,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(scope: Any?, completion: Any?): Any? {
        val bitmap = bitmapRef.element as Bitmap?
        val bytes = bitmap?.let { image ->
            ByteArrayOutputStream().also { image.compress(Bitmap.CompressFormat.JPEG, 100, it) }.toByteArray()
        }
        scanner.resultCallback(results, bytes, bitmap?.width ?: proxy.width, bitmap?.height ?: proxy.height)
        bitmap?.recycle()
        proxy.close()
        return Unit
    }
}
