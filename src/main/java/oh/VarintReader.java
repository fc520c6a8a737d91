package oh;

import wg.InputSource;

/** Reads EBML variable-length integers; [lastLength] is the byte length of the last one read. */
public final class VarintReader {
    /** Returned when the varint is longer than the length allowed. */
    public static final long RESULT_MAX_LENGTH_EXCEEDED = -2;

    private final byte[] scratch = new byte[8];
    public int lastLength;

    /** The length of the varint whose first byte is [firstByte], or -1 when no length marker bit is set. */
    public static int parseLength(int firstByte) {
        for (int i = 0; i < 8; i++) {
            if ((firstByte & (0x80 >> i)) != 0) return i + 1;
        }
        return -1;
    }

    public long readUnsignedVarint(InputSource input, boolean allowEndOfInput, boolean removeLengthMask, int maximumAllowedLength) {
        input.readFully(scratch, 0, 1);
        int length = parseLength(scratch[0] & 0xFF);
        if (length == -1) throw new IllegalStateException("No valid varint length mask found");
        lastLength = length;
        if (length > maximumAllowedLength) return RESULT_MAX_LENGTH_EXCEEDED;
        if (length > 1) input.readFully(scratch, 1, length - 1);
        long value = scratch[0] & 0xFF;
        if (removeLengthMask) value &= ~(0x80 >> (length - 1));
        for (int i = 1; i < length; i++) value = (value << 8) | (scratch[i] & 0xFF);
        return value;
    }
}
