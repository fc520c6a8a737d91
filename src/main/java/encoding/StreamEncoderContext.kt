package encoding

import java.io.OutputStream

/** Where encoders write: the output, the object and value encoders by class, and the fallback encoder. */
class StreamEncoderContext(
    @JvmField val output: OutputStream,
    @JvmField val objectEncoders: Map<Class<*>, Any?>,
    @JvmField val valueEncoders: Map<*, *>?,
    @JvmField val fallbackEncoder: Any?,
)
