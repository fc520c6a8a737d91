// Stand-in for CameraX's ImageProcessor (camera-core is served only by Google's Maven).
package androidx.camera.core

fun interface ImageProcessor {
    interface Request

    interface Response

    fun process(request: Request): Response
}
