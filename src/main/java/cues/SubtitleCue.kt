package cues

import android.graphics.Bitmap

/** A text or bitmap cue with its placement (fractions of the viewport), as media3's Cue. */
class SubtitleCue(
    @JvmField val text: CharSequence?,
    @JvmField val textAlignment: Any?,
    @JvmField val multiRowAlignment: Any?,
    @JvmField val bitmap: Bitmap?,
    @JvmField val line: Float,
    @JvmField val lineType: Int,
    @JvmField val lineAnchor: Int,
    @JvmField val position: Float,
    @JvmField val positionAnchor: Int,
    @JvmField val textSizeType: Int,
    @JvmField val textSize: Float,
    @JvmField val size: Float,
    @JvmField val bitmapHeight: Float,
    @JvmField val windowColorSet: Boolean,
    @JvmField val windowColor: Int,
    @JvmField val verticalType: Int,
    @JvmField val shearDegrees: Float,
)
