package detection

import android.graphics.Bitmap
import android.graphics.Rect
import ads.ui.PixelExtractor
import app.util.MultiTypeHolder
import background.BackgroundHolder

/** How far a scan line runs: across x (Horizontal) or across y. */
enum class Orientation { Horizontal, Vertical }

/** A side of a rectangle scanned inwards; Left and Right scan columns. */
enum class Side {
    Top, Bottom, Left, Right;

    fun orientation() = if (this == Left || this == Right) Orientation.Horizontal else Orientation.Vertical
}

/** A background colour and the RGB distance up to which a pixel still counts as background. */
class BackgroundColor(@JvmField val color: Int, @JvmField val tolerance: Float)

/** Border detection settings: the colour distance a pixel may have from the background. */
class DetectionConfig(@JvmField val tolerance: Float)

/**
 * Finds the content of [bitmap] within [rect]: the background is the top-left pixel's colour unless the
 * holder already has one; the result is the smallest rectangle holding every other pixel, or null when
 * all pixels are background.
 */
class BorderScanBlock(
    private val holder: MultiTypeHolder,
    private val bitmap: Bitmap,
    private val rect: Rect,
    completion: Any?,
) : (Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, continuation: Any?): Any? {
        val config = holder.first as DetectionConfig
        val background = holder.second as BackgroundHolder? ?: BackgroundHolder().also { holder.second = it }
        val pixels = PixelExtractor.readRectPixels(bitmap, rect)
        if (background.background == null) background.background = BackgroundColor(pixels[0], config.tolerance)
        val top = holder.findBoundaryPixel(Side.Top, rect, pixels, true, null) ?: return null
        val bottom = holder.findBoundaryPixel(Side.Bottom, rect, pixels, false, null)!!
        val rows = top..bottom
        val left = holder.findBoundaryPixel(Side.Left, rect, pixels, true, rows)!!
        val right = holder.findBoundaryPixel(Side.Right, rect, pixels, false, rows)!!
        return Rect(left, top, right + 1, bottom + 1)
    }
}
