/*
 * Declares the one operation a bitmap pool offers: taking a bitmap back.
 */
package pools

import android.graphics.Bitmap

/** Reuses bitmaps. */
interface BitmapPool {
    fun put(bitmap: Bitmap)
}
