package app.color

/**
 * How a dominant colour is sampled: every step-th pixel, the step going from [minStep] to [maxStep]
 * as the area grows towards [sampleSize] squared; [fallbackColor] for an empty area.
 */
class ColorSampling(
    @JvmField val fallbackColor: Int,
    @JvmField val sampleSize: Int,
    @JvmField val minStep: Float,
    @JvmField val maxStep: Float,
)

/** Reads the pixels of a rectangle of a bitmap. */
typealias PixelsExtractor = ads.ui.PixelExtractor
