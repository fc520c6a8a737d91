package app.extractor.ts

import android.util.SparseArray
import androidx.media3.common.C
import app.extractor.ExtractorOutput
import app.media.ParsableByteArray
import app.media.TimestampAdjuster

/** Reads the payload of PSI sections (after the pointer field). */
interface SectionPayloadReader {
    fun initialize(adjuster: TimestampAdjuster, output: ExtractorOutput, idGenerator: TrackIdGenerator)

    fun consume(sectionData: ParsableByteArray)
}

/** The part of a transport-stream extractor the section readers use: readers per PID and PMTs still due. */
class TsExtractor(@JvmField val mode: Int) {
    @JvmField
    val readers = SparseArray<Any>()

    @JvmField
    var remainingPmts = 0
}

/** Reads sections of one PID and hands each payload to [payloadReader]. */
class SectionReader(@JvmField val payloadReader: SectionPayloadReader) {
    fun consume(section: ParsableByteArray) = payloadReader.consume(section)
}

/** Reads the program map section of [pid]; each one read counts off one PMT still due. */
class PmtReader(private val extractor: TsExtractor, @JvmField val pid: Int) : SectionPayloadReader {
    override fun initialize(adjuster: TimestampAdjuster, output: ExtractorOutput, idGenerator: TrackIdGenerator) {}

    override fun consume(sectionData: ParsableByteArray) {
        if (sectionData.readUnsignedByte() != 2) return
        if (extractor.mode != 2) extractor.remainingPmts--
    }
}

/** Generates track ids ([firstTrackId], then +[increment]) and their format ids. */
class TrackIdGenerator(private val prefix: String, private val firstTrackId: Int, private val increment: Int) {
    var trackId = UNSET
        private set
    var formatId: String? = null
        private set

    fun next() {
        trackId = if (trackId == UNSET) firstTrackId else trackId + increment
        formatId = "$prefix$trackId"
    }

    fun generateNewId() = next()

    fun checkInitialized() = check(trackId != UNSET) { "next() was not called" }

    private companion object {
        const val UNSET = Int.MIN_VALUE
    }
}

object ScrReader {
    /**
     * The system clock reference of the pack header at the buffer's position (not moved), or
     * TIME_UNSET when fewer than 9 bytes are left or the marker bits are wrong.
     */
    @JvmStatic
    fun readScr(data: ParsableByteArray): Long {
        if (data.bytesLeft() < 9) return C.TIME_UNSET
        val b = LongArray(9) { (data.data[data.position + it].toLong() and 0xff) }
        if (b[0] and 0xC4 != 0x44L || b[2] and 0x04 != 0x04L || b[4] and 0x04 != 0x04L ||
            b[5] and 0x01 != 0x01L || b[8] and 0x03 != 0x03L
        ) return C.TIME_UNSET
        return ((b[0] and 0x38) shr 3 shl 30) or ((b[0] and 0x03) shl 28) or (b[1] shl 20) or
            ((b[2] and 0xF8) shr 3 shl 15) or ((b[2] and 0x03) shl 13) or (b[3] shl 5) or ((b[4] and 0xF8) shr 3)
    }
}
