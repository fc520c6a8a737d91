// Stand-in for CameraX's DefaultSurfaceProcessor (camera-core is served only by Google's Maven).
package androidx.camera.core.processing

class DefaultSurfaceProcessor(@JvmField val dynamicRange: androidx.camera.core.DynamicRange)
