/*
 * Copies the pixels inside a rectangle of a bitmap into a tightly packed int array, row by row.
 */
package ads.ui

import android.graphics.Bitmap
import android.graphics.Rect

object PixelExtractor {

    @JvmStatic
    fun readRectPixels(bitmap: Bitmap, rect: Rect): IntArray {
        val array = IntArray(rect.width() * rect.height())

        // A stride of rect.width() leaves no gap between rows; a 4x3 rect fills 12 ints, with row
        // r starting at r*4.
        bitmap.getPixels(array, 0, rect.width(), rect.left, rect.top, rect.width(), rect.height())

        return array
    }
}
