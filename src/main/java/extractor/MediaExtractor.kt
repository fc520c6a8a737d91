package extractor

import android.net.Uri
import app.extractor.ExtractorOutput
import upstream.ReadableSource

/** Reads one container format: [sniff] tells whether it can read the input, [init] hands it the output. */
interface MediaExtractor {
    fun sniff(input: StreamInput): Boolean

    fun getSniffFailureDetails(): List<Any?>

    fun init(output: ExtractorOutput?)
}

/** Makes the extractors worth trying for a URI and its response headers. */
fun interface ExtractorFactory {
    fun createExtractors(uri: Uri?, responseHeaders: Map<String, List<String>>?): Array<MediaExtractor>
}

/** A range of a source being read: [position] is where reading is, [peekPosition] how far peeking went past it. */
class StreamInput(@JvmField val source: ReadableSource?, @JvmField var position: Long, @JvmField val length: Long) {
    @JvmField
    var peekPosition = 0
}
