/*
 * Decides from a bitmap whether a creative looks broken, using one of three measures picked by
 * mode: mode 1 uses the share of the most common exact pixel color, mode 0 uses the spread of
 * luma, and any other mode uses the share of pixels on a color edge. Every branch reads the bitmap
 * one row at a time into a reused buffer. It then compares its score with config.threshold, logs
 * through logResult and returns the verdict.
 */
package detect

import android.graphics.Bitmap
import android.graphics.Color

import app.util2.Codec

import app.media.util.CoroutineIntrinsics

import java.util.HashMap

import kotlin.math.sqrt

import settings.DetectorSettings

/**
 * A detector that identifies if creative ad view displays any content or color.
 */
class BrokenCreativeDetector(
    val config: DetectorSettings,
    val mode: Int,
) {
    /**
     * Mode 1 flags a high score and the other modes flag a low one; only the edge branch can
     * return null.
     */
    fun detect(image: Bitmap): Boolean? {
        val result = when (mode) {
            1 -> {
                val score = when {
                    // Above one half, one pass of majority voting finds the only color that could
                    // reach the threshold, so no color map is needed; for pixels A, A, B the
                    // candidate ends as A with count 1.
                    config.threshold > 0.5f -> {
                        val xRange = 0 until image.width
                        val yRange = 0 until image.height
                        val totalPixels = xRange.count() * yRange.count()
                        val rowBuffer = IntArray(image.width)
                        var majorityCount = 0
                        var majorityColor = 0
                        for (y in yRange) {
                            image.getPixels(rowBuffer, 0, image.width, 0, y, image.width, 1)
                            for (x in xRange) {
                                val pixel = rowBuffer[x]
                                if (majorityCount == 0) {
                                    majorityColor = pixel
                                    majorityCount = 1
                                } else {
                                    if (pixel == majorityColor) {
                                        majorityCount++
                                    } else {
                                        majorityCount--
                                    }
                                }
                            }
                        }

                        // The majority candidate is only counted when it can still reach the threshold.
                        if (majorityCount >= totalPixels * (2 * config.threshold - 1)) {
                            // A color holding fraction p of n pixels ends with a vote count of at
                            // least n(2p − 1), so with n = 100 and threshold 0.75 such a color
                            // keeps at least 50; this pass then gets its exact share.
                            var count = 0
                            for (y in yRange) {
                                image.getPixels(rowBuffer, 0, image.width, 0, y, image.width, 1)
                                for (x in xRange) {
                                    if (rowBuffer[x] == majorityColor) {
                                        count++
                                    }
                                }
                            }
                            count / totalPixels.toFloat()
                        } else {
                            // No color can reach the threshold, and a zero score is below any
                            // threshold above one half, so the verdict is not broken.
                            0f
                        }
                    }

                    else -> {
                        // At or below one half, no color is bound to be the majority, so every
                        // distinct color is counted and the largest count sets the score.
                        val xRange = 0 until image.width
                        val yRange = 0 until image.height
                        val totalPixels = xRange.count() * yRange.count()
                        val rowBuffer = IntArray(image.width)
                        val colorCounts = HashMap<Int, Int>()
                        for (y in yRange) {
                            image.getPixels(rowBuffer, 0, image.width, 0, y, image.width, 1)
                            for (x in xRange) {
                                val pixel = rowBuffer[x]
                                colorCounts[pixel] = (colorCounts[pixel] ?: 0) + 1
                            }
                        }
                        val maxCount = colorCounts.values.maxOrNull() ?: 0
                        maxCount / totalPixels.toFloat()
                    }
                }
                // For example, 90 of 100 pixels in one color against a threshold of 0.9 is broken.
                val broken = score >= config.threshold
                logResult(score, broken)
                broken
            }

            0 -> {
                val xRange = 0 until image.width
                val yRange = 0 until image.height

                val sampleCount = xRange.count() * yRange.count()
                val rowBuffer = IntArray(image.width)
                var sumLuma = 0f
                var sumLumaSq = 0f

                for (y in yRange) {
                    image.getPixels(rowBuffer, 0, image.width, 0, y, image.width, 1)
                    for (x in xRange) {
                        val color = rowBuffer[x]
                        val red = Codec.red(color) * 0.299f
                        val green = Codec.green(color) * 0.587f
                        val blue = Codec.blue(color) * 0.114f
                        val luma = red + green + blue
                        sumLuma += luma
                        sumLumaSq += luma * luma
                    }
                }

                val mean = sumLuma / sampleCount
                // Mean of squares minus square of the mean needs only one pass; half the pixels at
                // luma 0 and half at 200 give 20000 − 10000 = 10000, a deviation of 100.
                val variance = (sumLumaSq / sampleCount) - (mean * mean)
                // Float rounding can leave a flat image's variance slightly negative, so it is
                // clamped before the square root.
                val stdDev = if (variance < 0) 0f else sqrt(variance)

                val broken = stdDev <= config.threshold
                logResult(stdDev, broken)
                broken
            }

            else -> {
                // The one-pixel border is skipped so every sample has four neighbours; a bitmap
                // under three pixels wide or high has no samples.
                val xRange = 1 until image.width - 1
                val yRange = 1 until image.height - 1

                val sampleCount = xRange.count() * yRange.count()
                val score: Float? = run scan@{
                    if (sampleCount <= 0) {
                        return@scan null
                    }

                    val rowBuffer = IntArray(image.width)
                    val edgeCache = FloatArray(image.width)
                    // With 100 samples and threshold 0.1, the scan stops at the eleventh edge
                    // pixel.
                    val edgeThreshold = sampleCount * config.threshold
                    var edgePixels = 0

                    for (y in yRange) {
                        image.getPixels(rowBuffer, 0, image.width, 0, y, image.width, 1)
                        // This is reset per row and after a vertical hit. When set, it holds the
                        // previous pixel's right-hand distance and stands in for the left-hand one.
                        var upperPixel: Float? = null

                        for (x in xRange) {
                            val current = rowBuffer[x]
                            val centerColor = current
                            val upColor = image.getPixel(x, y - 1)
                            val downColor = image.getPixel(x, y + 1)

                            // The distance to the pixel above equals the previous row's distance
                            // to the pixel below, so after the first row it comes from edgeCache.
                            val verticalEdge = if (y == yRange.first) {
                                colorDistance(centerColor, upColor)
                            } else {
                                edgeCache[x]
                            }
                            edgeCache[x] = colorDistance(centerColor, downColor)
                            val verticalScore = verticalEdge + edgeCache[x]

                            // Horizontal neighbours are checked only when the vertical sum does
                            // not already mark an edge.
                            if (verticalScore > 0.2) {
                                edgePixels++
                                upperPixel = null
                            } else {
                                val leftColor = image.getPixel(x - 1, y)
                                val rightColor = image.getPixel(x + 1, y)
                                val leftEdge = upperPixel ?: colorDistance(centerColor, leftColor)
                                upperPixel = colorDistance(centerColor, rightColor)
                                if ((leftEdge + upperPixel) > 0.2) {
                                    edgePixels++
                                }
                            }

                            // Enough edges found, the rest of the image need not be scanned.
                            if (edgePixels > edgeThreshold) {
                                // A score of 1 exceeds any threshold below 1, so an early stop
                                // means not broken.
                                return@scan 1.0f
                            }
                        }
                    }

                    edgePixels / sampleCount.toFloat()
                }

                // A null score from a too-small bitmap gives a null verdict.
                val broken = score?.let { it <= config.threshold }
                logResult(score, broken)
                broken
            }
        }

        return result
    }

    /**
     * Does nothing when CoroutineIntrinsics.enabled is false.
     */
    fun logResult(score: Float?, broken: Boolean?) {
        if (!CoroutineIntrinsics.enabled) return
        CoroutineIntrinsics.log(LOG_TAG, false, "${config.type.name} result - $score (isBroken - $broken)")
    }

    companion object {
        private const val LOG_TAG = "BrokenCreativeDetector"

        /**
         * Truncates toward zero: a pure red of 255 gives 76.245, returned as 76.
         */
        fun luminance(color: Int): Int {
            val red = Color.red(color) * 0.299f
            val green = Color.green(color) * 0.587f
            val blue = Color.blue(color) * 0.114f
            return (red + green + blue).toInt()
        }

        /**
         * Euclidean distance over red, green and blue, ignoring alpha; being symmetric, it lets
         * the edge scan reuse one neighbour's distance for the other.
         */
        fun colorDistance(first: Int, second: Int): Float {
            val dr = (Codec.red(first) - Codec.red(second)).toFloat()
            val dg = (Codec.green(first) - Codec.green(second)).toFloat()
            val db = (Codec.blue(first) - Codec.blue(second)).toFloat()
            return sqrt((dr * dr + dg * dg + db * db).toDouble()).toFloat()
        }
    }
}
