package app.manifest

import android.net.Uri
import app.loader.ManifestParser
import java.io.InputStream

/**
 * Parses with [parser] and keeps only the [streamKeys] of the result when the result can be filtered
 * (a [Filterable]); an empty key list keeps it whole.
 */
class FilteringManifestParser(
    private val parser: ManifestParser,
    private val streamKeys: List<*>,
    private val flag: Boolean,
    private val kind: Int,
) : ManifestParser {
    override fun parse(uri: Uri, input: InputStream): Any? {
        val manifest = parser.parse(uri, input)
        return if (streamKeys.isEmpty() || manifest !is Filterable) manifest else manifest.copy(streamKeys)
    }

    /** A manifest that can give a copy with only some streams. */
    interface Filterable {
        fun copy(streamKeys: List<*>): Any?
    }
}
