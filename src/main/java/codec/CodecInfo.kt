package codec

import io.bidmachine.media3.common.b_2

/** A decoder: the MIME type it decodes and whether it adapts between formats without a reset. */
open class CodecInfo(@JvmField val mimeType: String, private val adaptive: Boolean) {
    open fun isFormatSupported(format: b_2, checkPerformance: Boolean): Boolean =
        format.n == mimeType || CodecUtil.alternativeMimeType(format) == mimeType

    open fun isAdaptationSupported(format: b_2): Boolean = adaptive
}
