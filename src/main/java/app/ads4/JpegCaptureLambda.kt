/*
 * The public constructors store their arguments in the generic receiver, payload and config
 * fields, tagged by branch, and the body casts them back; create copies every field, so each
 * invoke runs a fresh instance with the same arguments.
 */
package app.ads4

import android.graphics.Bitmap
import android.graphics.Matrix
import androidx.camera.core.ImageProxy
import cm.SuspendLambda
import com.bumptech.glide.invertBitmapColors
import app.callbacks.ActionCallback
import ads_mobile_sdk.RemoteInterface
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import zd.CaptureRequest
import java.io.ByteArrayOutputStream
import kotlin.jvm.internal.Ref

/**
 * Branch 0 hands [payload] to a [RemoteInterface]; branch 1 rotates a captured frame,
 * encodes it as JPEG and passes the bytes to the [CaptureRequest].
 */
class JpegCaptureLambda private constructor(
    val branch: Int,
    val receiver: Any?,
    val payload: Any?,
    val results: ArrayList<Any?>,
    val config: Any?,
    completion: Continuation<Any?>?,
) : SuspendLambda(2, completion),
    Function2<CoroutineScope, Continuation<Unit>, Any?> {

    /**
     * Branch 0: the key becomes payload and the callback becomes config.
     */
    constructor(
        receiver: Any?,
        completion: Continuation<Any?>?,
        key: String,
        results: ArrayList<Any?>,
        callback: ActionCallback,
    ) : this(0, receiver, key, results, callback, completion)

    /**
     * Branch 1: the bitmap reference is receiver, the frame is payload and the request is config.
     */
    constructor(
        bitmapRef: Ref.ObjectRef<Bitmap?>,
        image: ImageProxy,
        request: CaptureRequest,
        results: ArrayList<Any?>,
        completion: Continuation<Any?>?,
    ) : this(1, bitmapRef, image, results, request, completion)

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        JpegCaptureLambda(
            branch, receiver, payload, results, config,
            completion as Continuation<Any?>,
        )

    override fun invoke(p1: CoroutineScope, p2: Continuation<Unit>): Any? =
        (create(p1, p2) as JpegCaptureLambda).invokeSuspend(Unit)

    override fun invokeSuspend(result: Any?): Any? = when (branch) {
        0 -> {
            val remote = receiver as RemoteInterface
            remote.request(
                payload as String,
                ResultCallback(results, config as ActionCallback, 0),
            )
            Unit
        }
        else -> {
            val image = payload as ImageProxy
            val request = config as CaptureRequest
            val bitmapRef = receiver as Ref.ObjectRef<Bitmap?>

            // A bitmap already held in the reference is used instead of converting the frame.
            val source = bitmapRef.element ?: image.toBitmap()

            // Falls back to 90 degrees when no camera or camera info is present.
            val rotation = request.camera?.cameraInfo?.sensorRotationDegrees ?: 90
            val matrix = Matrix()
            matrix.postRotate(rotation.toFloat())
            // Bitmap.createBitmap may return the source object itself when no change is needed,
            // which the identity check below accounts for.
            var rotated = Bitmap.createBitmap(
                source, 0, 0, source.width, source.height, matrix, true,
            )
            // The inverted copy replaces the rotated bitmap, which is recycled first.
            if (request.invertColors) {
                val colored = rotated.invertBitmapColors()
                rotated.recycle()
                rotated = colored
            }
            // Recycling only when the two differ keeps the bitmap that is about to be encoded from
            // being freed.
            if (source !== rotated) source.recycle()
            val bytes = ByteArrayOutputStream().let {
                rotated.compress(Bitmap.CompressFormat.JPEG, 80, it)
                it.toByteArray()
            }
            // These are the rotated image's dimensions: a 90 degree turn makes 640 by 480 into 480
            // by 640.
            val w = rotated.width
            val h = rotated.height
            request.onCaptured(results, bytes, w, h)
            rotated.recycle()
            image.close()
            Unit
        }
    }
}
