package subtitles

import media.ResultConsumer

/** What a parser is asked to output (all cues). */
class ParseOptions

/** Cues with their start and duration in microseconds. */
class TimedCues(@JvmField val cues: List<*>, @JvmField val startTimeUs: Long, @JvmField val durationUs: Long)

/** Parses a subtitle sample into [TimedCues] handed to the output. */
interface CueParser {
    fun parse(data: ByteArray, offset: Int, length: Int, outputOptions: ParseOptions, output: ResultConsumer)

    fun getCueReplacementBehavior(): Int
}
