package app.media

/**
 * Turns 90 kHz MPEG timestamps into microseconds, choosing across the 33-bit wrap the value nearest
 * the last one, and shifts them so the first comes out as [firstSampleTimestampUs]
 * ([NO_OFFSET] keeps them as they are).
 */
class TimestampAdjuster(private val firstSampleTimestampUs: Long = NO_OFFSET) {
    var timestampOffsetUs = TIME_UNSET
        private set
    var lastTimestampUs = TIME_UNSET
        private set

    fun firstSampleTimestampUs() = firstSampleTimestampUs

    fun adjustTsTimestamp(pts90Khz: Long): Long {
        if (pts90Khz == TIME_UNSET) return TIME_UNSET
        var pts = pts90Khz
        if (lastTimestampUs != TIME_UNSET) {
            val lastPts = usToPts(lastTimestampUs)
            val wrapCount = (lastPts + (WRAP / 2)) / WRAP
            val below = pts + WRAP * (wrapCount - 1)
            val above = pts + WRAP * wrapCount
            pts = if (Math.abs(below - lastPts) < Math.abs(above - lastPts)) below else above
        }
        val timeUs = pts * 1_000_000 / 90_000
        if (timestampOffsetUs == TIME_UNSET) timestampOffsetUs = if (firstSampleTimestampUs == NO_OFFSET) 0 else firstSampleTimestampUs - timeUs
        lastTimestampUs = timeUs
        return timeUs + timestampOffsetUs
    }

    private fun usToPts(us: Long) = us * 90_000 / 1_000_000

    companion object {
        const val TIME_UNSET = -9223372036854775807L
        const val NO_OFFSET = Long.MAX_VALUE
        private const val WRAP = 1L shl 33
    }
}
