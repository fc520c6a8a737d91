/*
 * Exposes the internal array of a ByteArrayOutputStream without copying; only the first size()
 * bytes are written data.
 */
package app.stream

import java.io.ByteArrayOutputStream

class ExposedBufferStream : ByteArrayOutputStream {

    constructor() : super()

    constructor(size: Int) : super(size)

    fun getBuffer(): ByteArray = buf

    fun getNonNullBuffer(): ByteArray {
        return buf
    }
}
