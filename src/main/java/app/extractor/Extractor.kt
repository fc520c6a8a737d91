package app.extractor

import androidx.media3.common.C
import app.media.ParsableByteArray
import io.bidmachine.media3.common.b_2

/** Media input read by an extractor; peeking reads ahead without moving [getPosition]. */
interface ExtractorInput {
    fun getPosition(): Long

    /** The input's length, or -1 when unknown. */
    fun getLength(): Long

    fun peekFully(target: ByteArray, offset: Int, length: Int)
}

/** Where an extractor's tracks go. */
fun interface ExtractorOutput {
    fun track(id: Int, type: Int): TrackOutput
}

/** One track: its format, its sample bytes and each sample's timing. */
interface TrackOutput {
    fun format(format: b_2)

    fun sampleData(data: ParsableByteArray, length: Int)

    fun sampleData(data: ParsableByteArray, length: Int, sampleDataPart: Int) = sampleData(data, length)

    fun sampleMetadata(timeUs: Long, flags: Int, size: Int, offset: Int)

    fun sampleMetadata(timeUs: Long, flags: Int, size: Int, offset: Int, cryptoData: Any?) =
        sampleMetadata(timeUs, flags, size, offset)
}

/**
 * A timestamp search's answer: [type] 0 found at [bytePosition], -1 the target lies before the
 * window (the first time is [timestampToUpdate]), -2 it lies after it; [NO_RESULT] when none was read.
 */
class SeekResult(@JvmField val type: Int, @JvmField val timestampToUpdate: Long, @JvmField val bytePosition: Long) {
    companion object {
        @JvmField
        val NO_RESULT = SeekResult(-3, C.TIME_UNSET, -1)
    }
}

/** Finds the byte position of a timestamp in a stream. */
interface TimestampSeeker {
    fun searchForTimestamp(input: ExtractorInput, targetTimestamp: Long): SeekResult

    fun onSeekFinished()
}

object CaptionUtil {
    /**
     * Hands the cc_data of one user-data packet (flags and count, em_data, then 3 bytes per
     * construct) to each caption output present, as one key-frame sample at [timeUs].
     */
    @JvmStatic
    fun consume(timeUs: Long, data: ParsableByteArray, outputs: Array<TrackOutput?>) {
        val first = data.readUnsignedByte()
        if (first and 0x40 == 0) return
        data.skipBytes(1)
        val length = (first and 0x1f) * 3
        val start = data.position
        for (output in outputs) {
            if (output == null) continue
            data.setPosition(start)
            output.sampleData(data, length)
            if (timeUs != C.TIME_UNSET) output.sampleMetadata(timeUs, 1, length, 0)
        }
    }
}
