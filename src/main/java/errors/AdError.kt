package errors

/** An ad error: its public [code], [message] and error [domain]. */
class AdError(val code: Int, val message: String, val domain: String)
