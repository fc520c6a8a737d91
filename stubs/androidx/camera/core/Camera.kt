// Stand-ins for CameraX's Camera and CameraInfo (camera-core is served only by Google's Maven).
package androidx.camera.core

interface Camera {
    val cameraInfo: CameraInfo
}

interface CameraInfo {
    val sensorRotationDegrees: Int
}
