package streams

import io.flutter.plugin.platform.c_2
import java.io.BufferedInputStream
import java.io.InputStream

/** A buffered stream marked at its start, so that [reset] goes back there while the header is re-read. */
class RewindableBufferedStream(stream: InputStream, arrayPool: c_2?) : BufferedInputStream(stream, 64 * 1024) {
    init {
        mark(5 * 1024 * 1024)
    }
}
