/*
 * Collects one track's properties as its TrackEntry children are read, together with the output
 * its samples go to. Sizes, bit depths, stereo, projection and color fields start at -1, which
 * stands for not given. Other fields start at defaults such as one channel and the default flag
 * on.
 */
package oh;

import app.extractor.TrackOutput;
import wg.CryptoSettings;

/** One track of a Matroska file, as its TrackEntry elements describe it. */
public final class Track {
    public TrackOutput output;
    public String codecId;
    public int number;
    public int type;
    public int defaultSampleDurationNs;
    public int maxBlockAdditionId;
    public int blockAddIdType;
    public boolean flagDefault = true;
    public boolean flagForced;
    /**
     * When set, writeSampleData sends these bytes ahead of every sample of the track.
     */
    public byte[] sampleStrippedBytes;
    public CryptoSettings cryptoData;
    public byte[] codecPrivate;
    public byte[] dolbyVisionConfigBytes;
    public int width = -1;
    public int height = -1;
    public int bitsPerChannel = -1;
    public int displayWidth = -1;
    public int displayHeight = -1;
    public int displayUnit;
    public int projectionType = -1;
    public byte[] projectionData;
    public int stereoMode = -1;
    public boolean hasColorInfo;
    public int colorSpace = -1;
    public int colorTransfer = -1;
    public int colorRange = -1;
    /**
     * These two luminance values stand unless the file sets others.
     */
    public int maxContentLuminance = 1000;
    public int maxFrameAverageLuminance = 200;
    /**
     * The track starts as one channel until the file gives a count.
     */
    public int channelCount = 1;
    public int audioBitDepth = -1;
    public long codecDelayNs;
    public long seekPreRollNs;
}
