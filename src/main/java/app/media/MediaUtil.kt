/*
 * Holds a shared empty byte array and a zlib helper that inflates one ParsableByteArray's
 * remaining bytes into another, replacing the output's array when it is too small and resetting it
 * to read the result.
 */
package app.media

object MediaUtil {
    @JvmField
    val EMPTY_BYTE_ARRAY = ByteArray(0)

    /** Inflates [input]'s bytes left into [output] (grown as needed); false when they are not valid zlib data. */
    @JvmStatic
    fun inflate(input: ParsableByteArray, output: ParsableByteArray, inflater: java.util.zip.Inflater): Boolean {
        if (input.bytesLeft() <= 0) return false
        // Output starts at twice the compressed size; 100 bytes left gives a 200-byte array.
        if (output.data.size < input.bytesLeft()) output.data = ByteArray(2 * input.bytesLeft())
        inflater.setInput(input.data, input.position, input.bytesLeft())
        try {
            var size = 0
            while (true) {
                size += inflater.inflate(output.data, size, output.data.size - size)
                if (inflater.finished()) {
                    output.resetWith(output.data, size)
                    return true
                }
                // Wanting a dictionary or more input means the data ends before the zlib stream
                // does.
                if (inflater.needsDictionary() || inflater.needsInput()) return false
                // A full array doubles, keeping what is inflated so far.
                if (size == output.data.size) output.data = output.data.copyOf(size * 2)
            }
        } catch (e: java.util.zip.DataFormatException) {
            return false
        } finally {
            // Reset on every exit so the caller can reuse the inflater.
            inflater.reset()
        }
    }
}
