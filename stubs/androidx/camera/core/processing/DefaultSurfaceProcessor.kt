// Stand-in for CameraX's DefaultSurfaceProcessor (camera-core is served only by Google's Maven); `i` is its
// GL-renderer init step (renderer set up for the range and overrides, then the completer set) and `m`, its
// executeSafely step (the task, or onFailure once released).
package androidx.camera.core.processing

import androidx.camera.core.DynamicRange
import androidx.concurrent.futures.CallbackToFutureAdapter

open class DefaultSurfaceProcessor(@JvmField var dynamicRange: DynamicRange? = null) {
    var shaderOverrides: Map<*, *>? = null
    var isReleased = false

    companion object {
        @JvmStatic
        fun j() {}

        @JvmStatic
        fun i(processor: DefaultSurfaceProcessor, range: DynamicRange, overrides: Map<*, *>, completer: CallbackToFutureAdapter.Completer<Any?>): Any {
            processor.dynamicRange = range
            processor.shaderOverrides = overrides
            completer.set(null)
            return "Init GlRenderer"
        }

        @JvmStatic
        fun m(processor: DefaultSurfaceProcessor, task: Runnable, onFailure: Runnable) {
            if (processor.isReleased) onFailure.run() else task.run()
        }
    }
}
