package app.serialization

import java.io.InputStream
import java.nio.ByteBuffer
import java.nio.charset.Charset

/** Reads [stream] as [charset] text through a byte buffer taken from [ArrayPools.bytes]. */
class ConsentCallback(@JvmField val stream: InputStream, @JvmField val charset: Charset) {
    @JvmField
    val buffer: ByteBuffer = ByteBuffer.wrap(ArrayPools.bytes.take())
}
