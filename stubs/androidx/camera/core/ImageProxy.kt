// Stand-in for CameraX's ImageProxy (camera-core is served only by Google's Maven).
package androidx.camera.core

interface ImageProxy : AutoCloseable {
    val width: Int
    val height: Int
}
