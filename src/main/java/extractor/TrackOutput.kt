package extractor

import util.ParsableByteArray

/** Receives a track's format, sample data and sample metadata (media3's TrackOutput). */
interface TrackOutput {
    fun format(format: io.bidmachine.media3.common.b_2)

    fun sampleData(data: ParsableByteArray, length: Int, sampleDataPart: Int)

    fun sampleMetadata(timeUs: Long, flags: Int, size: Int, offset: Int, cryptoData: Any?)
}
