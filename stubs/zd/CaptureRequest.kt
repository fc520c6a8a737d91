// Stand-in for an SDK's camera capture request (zd.CaptureRequest): the camera it captures with, whether
// colours are inverted, and the captured JPEG it is handed (kept as the last capture).
package zd

import androidx.camera.core.Camera

open class CaptureRequest(val camera: Camera?, val invertColors: Boolean) {
    var captured: ByteArray? = null
    var width = 0
    var height = 0

    open fun onCaptured(results: ArrayList<Any?>, bytes: ByteArray, w: Int, h: Int) {
        captured = bytes
        width = w
        height = h
    }
}
