package errors

/** An ad failure as reported by a mediation network: code, message and error domain. */
class AdErrorDetails(val code: Int, val message: String?, val domain: String?)
