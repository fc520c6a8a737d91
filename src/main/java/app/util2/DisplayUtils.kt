/*
 * Converts pixel rectangles to density-independent pixels by dividing each edge by the display
 * density and rounding.
 */
package app.util2

import android.content.Context
import android.graphics.Rect
import android.util.DisplayMetrics

fun Context.getDisplayMetrics(): DisplayMetrics = resources.displayMetrics

/** Sets [dips] to [pixels] in density-independent pixels. */
fun layoutRect(context: Context, dips: Rect, pixels: Rect) {
    val density = context.getDisplayMetrics().density
    // At density 2.0, a 15 px edge gives 7.5, which rounds to 8.
    dips.set(
        Math.round(pixels.left / density),
        Math.round(pixels.top / density),
        Math.round(pixels.right / density),
        Math.round(pixels.bottom / density),
    )
}
