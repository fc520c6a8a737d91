package app.download

/** A failed download and its [cause]. */
class DownloadError(override val cause: Throwable) : Exception(cause)
