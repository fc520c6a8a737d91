package app.format

import java.io.IOException

/** A manifest or value that could not be parsed. */
class ManifestParseException(message: String?, cause: Throwable? = null) : IOException(message, cause)
