// Stand-in for CameraX's DualSurfaceProcessor (camera-core is served only by Google's Maven); `i` is its
// GL-renderer init step (renderer set up for the range and overrides, then the completer set) and `a`, its
// executeSafely step (the task, or onFailure once released).
package androidx.camera.core.processing.concurrent

import androidx.camera.core.DynamicRange
import androidx.concurrent.futures.CallbackToFutureAdapter

open class DualSurfaceProcessor {
    var dynamicRange: DynamicRange? = null
    var shaderOverrides: Map<*, *>? = null
    var isReleased = false

    companion object {
        @JvmStatic
        fun b() {}

        @JvmStatic
        fun i(processor: DualSurfaceProcessor, range: DynamicRange, overrides: Map<*, *>, completer: CallbackToFutureAdapter.Completer<Any?>): Any {
            processor.dynamicRange = range
            processor.shaderOverrides = overrides
            completer.set(null)
            return "Init GlRenderer"
        }

        @JvmStatic
        fun a(processor: DualSurfaceProcessor, task: Runnable, onFailure: Runnable) {
            if (processor.isReleased) onFailure.run() else task.run()
        }
    }
}
