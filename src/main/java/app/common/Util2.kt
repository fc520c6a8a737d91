package app.common

import app.format.ManifestParseException
import java.time.LocalDateTime
import java.time.OffsetDateTime
import java.time.ZoneOffset
import java.time.format.DateTimeParseException

object Util2 {
    /**
     * Milliseconds since the epoch of an xs:dateTime such as "2014-06-19T23:07:42.000Z"; a time
     * without an offset is taken as UTC.
     */
    @JvmStatic
    @Throws(ManifestParseException::class)
    fun parseXsDateTime(value: String): Long = try {
        if (Regex(".*(Z|[+-]\\d\\d:?\\d\\d)$", RegexOption.IGNORE_CASE).matches(value)) {
            OffsetDateTime.parse(value.replace(Regex("([+-]\\d\\d)(\\d\\d)$"), "$1:$2")).toInstant().toEpochMilli()
        } else {
            LocalDateTime.parse(value).toInstant(ZoneOffset.UTC).toEpochMilli()
        }
    } catch (e: DateTimeParseException) {
        throw ManifestParseException("Invalid date/time format: $value", e)
    }
}
