package encoders

import encoding.StreamEncoderContext
import java.io.IOException

/** Writes one value into an encoder context. */
interface BaseEncoder {
    fun encode(value: Any, context: StreamEncoderContext)
}

interface ValueEncoder : BaseEncoder

class EncodeException(message: String) : IOException(message)
