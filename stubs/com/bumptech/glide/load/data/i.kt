// Stand-in for Glide's rewinders (com.bumptech.glide.load.data, shrunk `i`): over a stream, `c` is the
// marked buffered stream; over a file descriptor, `e()` seeks it back to the start and hands it out.
package com.bumptech.glide.load.data

import android.os.ParcelFileDescriptor
import android.system.Os
import android.system.OsConstants
import io.flutter.plugin.platform.c_2
import streams.RewindableBufferedStream
import java.io.InputStream

class i private constructor(@JvmField val c: Any?, private val descriptor: ParcelFileDescriptor?, unused: Unit) {
    constructor(stream: InputStream?, arrayPool: c_2?) : this(RewindableBufferedStream(stream!!, arrayPool), null, Unit)

    constructor(descriptor: ParcelFileDescriptor?) : this(null, descriptor, Unit)

    fun e(): ParcelFileDescriptor {
        Os.lseek(descriptor!!.fileDescriptor, 0, OsConstants.SEEK_SET)
        return descriptor
    }
}
