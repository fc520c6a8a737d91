// Stand-in for CameraX's androidx.camera.core.Camera and CameraInfo (camera-core is not served).
package androidx.camera.core

interface Camera {
    val cameraInfo: CameraInfo
}

interface CameraInfo {
    val sensorRotationDegrees: Int
}
