package codec

import io.bidmachine.media3.common.b_2

object CodecUtil {
    /** The MIME type a decoder of the base format plays this one as (E-AC3 JOC as E-AC3), or null. */
    @JvmStatic
    fun alternativeMimeType(format: b_2): String? = if (format.n == "audio/eac3-joc") "audio/eac3" else null
}
