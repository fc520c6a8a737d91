// Stand-in for CameraX's InternalImageProcessor (camera-core is served only by Google's Maven); `b` is its
// processing step (the wrapped processor's response, or its error, set on the completer).
package androidx.camera.core.processing

import androidx.camera.core.ImageProcessor
import androidx.concurrent.futures.CallbackToFutureAdapter

open class InternalImageProcessor(val imageProcessor: ImageProcessor) {
    companion object {
        @JvmStatic
        fun b(processor: InternalImageProcessor, request: ImageProcessor.Request, completer: CallbackToFutureAdapter.Completer<Any?>) {
            try {
                completer.set(processor.imageProcessor.process(request))
            } catch (e: Exception) {
                completer.setException(e)
            }
        }
    }
}
