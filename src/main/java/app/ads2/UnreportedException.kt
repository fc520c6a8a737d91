package app.ads2

/** An error that is passed on as it is, without being reported on its span. */
open class UnreportedException(message: String? = null, cause: Throwable? = null) : Exception(message, cause)
