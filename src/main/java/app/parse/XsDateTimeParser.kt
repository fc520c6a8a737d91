package app.parse

import android.net.Uri
import app.common.Util2
import app.loader.ManifestParser
import java.io.InputStream

/** Reads a time server's xs:dateTime answer (urn:mpeg:dash:utc:http-xsdate) as epoch milliseconds. */
class XsDateTimeParser : ManifestParser {
    override fun parse(uri: Uri, input: InputStream): Any? = Util2.parseXsDateTime(input.bufferedReader().readLine() ?: "")
}
