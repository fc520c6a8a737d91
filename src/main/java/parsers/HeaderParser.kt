package parsers

import com.bumptech.glide.load.ImageHeaderParser
import java.io.InputStream

/** Reads an image's type from its first bytes. */
fun interface HeaderParser {
    fun getType(stream: InputStream): ImageHeaderParser.ImageType
}
