package util

/** Maps stream timestamps onto the playback timeline by [timestampOffsetUs]; unset values are TIME_UNSET. */
class TimestampAdjuster(private val firstSampleTimestamp: Long) {
    var lastTimestampUs = TIME_UNSET
    var timestampOffsetUs = TIME_UNSET

    fun firstSampleTimestampUs(): Long = firstSampleTimestamp

    companion object {
        const val TIME_UNSET = -9223372036854775807L
    }
}
