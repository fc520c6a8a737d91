// Stand-in for a shrunk CameraX factory (androidx.camera.camera2.interop.d_2): kind 19 is the factory of a
// library-version registration, holding the library name and the camera factory.
package androidx.camera.camera2.interop

class d_2(@JvmField val kind: Int, @JvmField val name: Any?, @JvmField val factory: Any?)
