// Stand-in for CameraX's LifecycleCameraProvider and LifecycleCameraProviderImpl (camera-lifecycle, Google's Maven
// only); `Companion.a` and `b` are their future-transform steps, which answer the provider and the CameraX.
package androidx.camera.lifecycle

import androidx.camera.core.CameraX

interface LifecycleCameraProvider {
    companion object {
        @JvmStatic
        fun a(provider: LifecycleCameraProviderImpl, ignored: Void?): LifecycleCameraProvider = provider
    }
}

open class LifecycleCameraProviderImpl : LifecycleCameraProvider {
    companion object {
        @JvmStatic
        fun b(cameraX: CameraX, ignored: Void?): CameraX = cameraX
    }
}
