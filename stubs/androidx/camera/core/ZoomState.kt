// Stand-in for CameraX's ZoomState (camera-core is served only by Google's Maven).
package androidx.camera.core

interface ZoomState {
    val linearZoom: Float
}
