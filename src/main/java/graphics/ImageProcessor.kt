package graphics

import android.graphics.Bitmap
import android.graphics.Rect

/** Runs its [analyzer] over image regions. */
class ImageProcessor(val analyzer: Analyzer) {
    fun interface Analyzer {
        fun analyze(bitmap: Bitmap, region: Rect): Any?
    }
}
