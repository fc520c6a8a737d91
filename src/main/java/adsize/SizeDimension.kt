package adsize

/** One requested ad size in dp; a fluid size is recorded as 320x50 with [fluid] set. */
data class SizeDimension(val width: Int, val height: Int, val fluid: Boolean)
