// Stand-in for CameraX's GroupableFeature (camera-core 1.5, Google's Maven only): `a` answers its feature type.
package androidx.camera.core.featuregroup

open class GroupableFeature(val featureType: Any?) {
    companion object {
        @JvmStatic
        fun a(feature: GroupableFeature): Any? = feature.featureType
    }
}
