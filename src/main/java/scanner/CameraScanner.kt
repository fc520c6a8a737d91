package scanner

import androidx.camera.core.Camera
import scanmode.VpnStatusAction

/** The barcode scanner's state that its frame analyzer reads; results go to [resultCallback] (barcodes, image, width, height). */
class CameraScanner(@JvmField val resultCallback: (List<Any?>, ByteArray?, Int, Int) -> Unit) {
    @JvmField var detectionMode = VpnStatusAction.NO_DUPLICATES
    @JvmField var lastScanned: List<String>? = null
    @JvmField var scanWindow: List<Float>? = null
    @JvmField var camera: Camera? = null
    @JvmField var processImage = false
}
