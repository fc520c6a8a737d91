// Stand-in for CameraX's CameraX (camera-core is served only by Google's Maven).
package androidx.camera.core

open class CameraX
