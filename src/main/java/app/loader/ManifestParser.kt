package app.loader

import android.net.Uri
import java.io.InputStream

/** Parses a manifest loaded from [uri]. */
fun interface ManifestParser {
    fun parse(uri: Uri, input: InputStream): Any?
}
