package http

/** An HTTP status code and body. */
class HttpResult(@JvmField val code: Int, @JvmField val body: String?)
