// Stand-in for CameraX's androidx.camera.core.processing.SurfaceEdge (camera-core is not served): keeps the
// rotation and target rotation it is given.
package androidx.camera.core.processing

open class SurfaceEdge {
    var rotationDegrees = 0
    var targetRotation = 0

    open fun updateTransformation(rotationDegrees: Int, targetRotation: Int) {
        this.rotationDegrees = rotationDegrees
        this.targetRotation = targetRotation
    }
}
