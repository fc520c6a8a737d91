/*
 * Declares a DASH representation's segment index. It maps segment numbers to start times,
 * durations and URLs, and times back to segment numbers. Counts and availability come from the
 * period duration and the current Unix time, all in microseconds.
 */
package media

import dash.SegmentUri

/** Indexes the segments of a DASH representation. */
interface SegmentIndex {
    fun getFirstSegmentNum(): Long
    fun getFirstAvailableSegmentNum(periodDurationUs: Long, nowUnixTimeUs: Long): Long
    fun getSegmentNum(timeUs: Long, periodDurationUs: Long): Long
    fun getTimeUs(segmentNum: Long): Long
    fun getDurationUs(segmentNum: Long, periodDurationUs: Long): Long
    fun getSegmentUrl(segmentNum: Long): SegmentUri
    fun getSegmentCount(periodDurationUs: Long): Long
    fun getAvailableSegmentCount(periodDurationUs: Long, nowUnixTimeUs: Long): Long
    fun getNextSegmentAvailableTimeUs(periodDurationUs: Long, nowUnixTimeUs: Long): Long
    fun isExplicit(): Boolean
}
