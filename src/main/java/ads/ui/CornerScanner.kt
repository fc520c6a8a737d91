package ads.ui

import kotlinx.coroutines.flow.StateFlow

/** The corners of an area, in the order their regions are scanned. */
enum class Corner { TopLeft, TopRight, BottomLeft, BottomRight }

/** Where the corner regions lie: [inset] from each corner and [size] wide, both scaled to the area by [scaler]. */
class CornerRegionSpec(val scaler: Scaler, val inset: Int, val size: Int) {
    fun interface Scaler {
        fun a(width: Int, height: Int, value: Int): Int
    }
}

/** Scans the corner regions of an area of a bitmap; [config] holds the current [CornerRegionSpec]. */
class CornerScanner(val config: StateFlow<CornerRegionSpec>)
