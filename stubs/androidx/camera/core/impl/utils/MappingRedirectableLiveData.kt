// Stand-in for CameraX's MappingRedirectableLiveData (camera-core, Google's Maven only): `c` is its source observer,
// which sets the mapped value.
package androidx.camera.core.impl.utils

open class MappingRedirectableLiveData<T>(var value: T?, val mapFunction: (Any?) -> T) {
    companion object {
        @JvmStatic
        fun c(data: MappingRedirectableLiveData<*>, newValue: Any?): Any {
            @Suppress("UNCHECKED_CAST")
            (data as MappingRedirectableLiveData<Any?>).value = data.mapFunction(newValue)
            return Unit
        }
    }
}
