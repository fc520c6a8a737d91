/*
 * Exposes a BufferedReader's lines as a Sequence, read lazily through lineSequence.
 */
package lines

import java.io.BufferedReader

/** The lines of [reader]. */
class LineSequence(private val reader: BufferedReader, private val kind: Int) : Sequence<String> {
    override fun iterator(): Iterator<String> = reader.lineSequence().iterator()
}
