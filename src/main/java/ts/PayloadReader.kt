/*
 * Declares a reader for one TS elementary stream's payload, which is set up with timing, output
 * and track IDs, then fed data.
 */
package ts

import app.extractor.ExtractorOutput
import app.media.ParsableByteArray
import app.media.TimestampAdjuster
import app.extractor.ts.TrackIdGenerator

/** Reads one TS elementary stream's payload. */
interface PayloadReader {
    fun setUp(adjuster: TimestampAdjuster, output: ExtractorOutput, idGenerator: TrackIdGenerator)

    fun consume(data: ParsableByteArray)
}
