package app.mraid

import android.content.Context
import android.graphics.Rect
import app.util2.layoutRect

/** The rects of an MRAID view, each in pixels and, as MRAID reports them, in dp. */
class MraidScreenMetrics(val context: Context) {
    val displayRect = Rect()
    val screenRect = Rect()
    val ancestorRect = Rect()
    val maxSizeRect = Rect()
    val parentRect = Rect()
    val defaultPositionRect = Rect()
    val viewRect = Rect()
    val currentPositionRect = Rect()

    /** Sets [pixels] to the given bounds and [dips] to them in dp; true when the bounds changed. */
    fun updatePosition(x: Int, y: Int, width: Int, pixels: Rect, dips: Rect, height: Int): Boolean {
        if (pixels.left == x && pixels.top == y && pixels.width() == width && pixels.height() == height) return false
        pixels.set(x, y, x + width, y + height)
        layoutRect(context, dips, pixels)
        return true
    }
}
