package imaging

import com.bumptech.glide.load.ImageHeaderParser
import io.flutter.plugin.platform.c_2
import parsers.HeaderParser
import streams.RewindableBufferedStream

object HeaderParserUtils {
    /** The first type a parser knows, each reading from the stream's start; UNKNOWN when none does. */
    @JvmStatic
    fun getType(parsers: List<*>, stream: RewindableBufferedStream, arrayPool: c_2?): ImageHeaderParser.ImageType {
        for (parser in parsers) {
            stream.reset()
            val type = (parser as HeaderParser).getType(stream)
            if (type != ImageHeaderParser.ImageType.UNKNOWN) return type
        }
        return ImageHeaderParser.ImageType.UNKNOWN
    }
}
