package recognition

import android.graphics.Rect

/** One decoded barcode: its text and where it lies in the image. */
class ScanResult(@JvmField val details: Details, @JvmField val bounds: Rect?) {
    class Details(@JvmField val text: String?)
}
