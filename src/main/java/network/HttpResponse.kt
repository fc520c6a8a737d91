package network

/** A finished HTTP response: status code and the final URL. */
class HttpResponse(val statusCode: Int, val url: Any?)
