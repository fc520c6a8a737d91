/*
 * Holds the shared state of a Matroska parse: the tracks, the TrackEntry and Cues being read, the
 * fields of the current block, and the scratch buffers. Handlers open a TrackEntry or Cues with
 * startTrackEntry or startCues, and the child elements of each check that with assertInTrackEntry
 * or assertInCues. writeSampleData sends a sample's bytes to its track's output, and commitSample
 * then records the sample's time, flags, size and offset there.
 */
package oh;

import android.util.SparseArray;
import androidx.media3.common.C;
import app.media.ParsableByteArray;
import java.util.ArrayList;
import java.util.List;
import vf.ContainerParseException;
import wg.InputSource;

/** The state of a Matroska (EBML) extraction that the element handlers read and write. */
public final class ContainerExtractor {
    public final VarintReader varintReader = new VarintReader();
    public final SparseArray<Track> tracks = new SparseArray<>();
    /**
     * Starts with room for 4 bytes but holds none (limit 0). readScratch grows it as needed.
     */
    public final ParsableByteArray scratch = new ParsableByteArray(new byte[4], 0);
    public final ParsableByteArray seekEntryIdBytes = new ParsableByteArray(new byte[4], 4);
    public final ParsableByteArray blockAdditionalData = new ParsableByteArray();
    private final ParsableByteArray sampleBuffer = new ParsableByteArray();

    public Track currentTrack;
    /**
     * Stays TIME_UNSET until the file gives a scale. scaleTimecodeToUs throws until then.
     */
    public long timecodeScale = C.TIME_UNSET;
    public long segmentContentPosition = -1;
    public long clusterTimecodeUs = C.TIME_UNSET;
    public long discardPadding;
    public int seekEntryId = -1;
    public long seekEntryPosition = -1;
    public boolean seenClusterPosition;
    public List<Long> cueTimes;
    public List<Long> cuePositions;

    public int blockState;
    public long blockTimeUs;
    public long blockDurationUs = C.TIME_UNSET;
    public int blockSampleIndex;
    public int blockSampleCount;
    /**
     * Starts with room for one sample's size.
     */
    public int[] blockSampleSizes = new int[1];
    public int blockTrackNumber;
    public int blockTrackNumberLength;
    public int blockFlags;
    public int blockAdditionalId;
    public boolean blockHasReferenceBlock;

    /** Starts a TrackEntry: the elements that follow describe [track]. */
    public void startTrackEntry(Track track) {
        currentTrack = track;
    }

    /** Starts a Cues element: cue times and positions are collected from here. */
    public void startCues() {
        // Fresh lists replace any earlier ones, so each Cues element starts empty. Before the
        // first call both lists are null and assertInCues throws.
        cueTimes = new ArrayList<>();
        cuePositions = new ArrayList<>();
    }

    public void assertInTrackEntry(int id) throws ContainerParseException {
        // A TrackEntry child read before startTrackEntry fails, with its element id in the
        // message.
        if (currentTrack == null) throw ContainerParseException.create(null, "Element " + id + " must be in a TrackEntry");
    }

    public void assertInCues(int id) throws ContainerParseException {
        if (cueTimes == null || cuePositions == null) throw ContainerParseException.create(null, "Element " + id + " must be in a Cues");
    }

    public long scaleTimecodeToUs(long unscaledTimecode) throws ContainerParseException {
        if (timecodeScale == C.TIME_UNSET) throw ContainerParseException.create(null, "Can't scale timecode prior to timecodeScale being set.");
        // When the scale is a whole number of microseconds, the division is done first, which
        // keeps the product small: a scale of 1000000 and a timecode of 5 give 5 × 1000 = 5000 µs.
        // Otherwise the multiplication is done first so nothing is lost early: a scale of 1500 and
        // a timecode of 3 give 4500 / 1000 = 4 µs, with integer division dropping the rest.
        return timecodeScale % 1000 == 0 ? unscaledTimecode * (timecodeScale / 1000) : unscaledTimecode * timecodeScale / 1000;
    }

    /** Reads from [input] until [scratch] holds [requiredLength] bytes. */
    public void readScratch(InputSource input, int requiredLength) {
        // If enough bytes are already held, nothing is read.
        if (scratch.limit >= requiredLength) return;
        if (scratch.data.length < requiredLength) {
            // The array grows to at least double its size. Needing 5 bytes in a 4-byte array gives
            // 8, and needing 20 gives 20. copyOf keeps the bytes already read.
            scratch.data = java.util.Arrays.copyOf(scratch.data, Math.max(scratch.data.length * 2, requiredLength));
        }
        // Only the missing bytes are read, placed after those already held. With limit 4 and 8
        // required, 4 bytes are read at offset 4.
        input.readFully(scratch.data, scratch.limit, requiredLength - scratch.limit);
        scratch.limit = requiredLength;
    }

    /** Writes a sample of [size] bytes, after the track's stripped header bytes, to its output; returns the bytes written. */
    public int writeSampleData(InputSource input, Track track, int size, boolean isBlockGroup) {
        int written = 0;
        if (track.sampleStrippedBytes != null) {
            int stripped = track.sampleStrippedBytes.length;
            // The stripped header bytes go to the output ahead of the sample and count toward the
            // returned total.
            track.output.sampleData(new ParsableByteArray(track.sampleStrippedBytes, stripped), stripped);
            written += stripped;
        }
        sampleBuffer.reset(size);
        input.readFully(sampleBuffer.data, 0, size);
        track.output.sampleData(sampleBuffer, size);
        // Two stripped bytes and a 100-byte sample give 102.
        return written + size;
    }

    public void commitSample(Track track, long timeUs, int flags, int size, int offset) {
        // Records the sample's time, flags, size and offset at the track's output, for data
        // already sent by writeSampleData.
        track.output.sampleMetadata(timeUs, flags, size, offset);
    }
}
