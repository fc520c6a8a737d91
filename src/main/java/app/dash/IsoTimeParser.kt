/*
 * Reads one response line as an ISO-8601 instant, giving epoch milliseconds or a
 * ManifestParseException.
 */
package app.dash

import android.net.Uri
import app.format.ManifestParseException
import app.loader.ManifestParser
import java.io.InputStream
import java.time.Instant
import java.time.format.DateTimeParseException

/** Reads a time server's answer "yyyy-MM-ddTHH:mm:ssZ" (urn:mpeg:dash:utc:http-iso) as epoch milliseconds. */
class IsoTimeParser : ManifestParser {
    override fun parse(uri: Uri, input: InputStream): Any? {
        val line = input.bufferedReader().readLine()
        return try {
            // A missing line becomes an empty string, which Instant.parse rejects, so it lands in
            // the catch.
            Instant.parse(line?.trim() ?: "").toEpochMilli()
        } catch (e: DateTimeParseException) {
            throw ManifestParseException("Invalid time: $line", e)
        }
    }
}
