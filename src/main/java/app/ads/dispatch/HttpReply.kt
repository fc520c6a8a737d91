package app.ads.dispatch

/**
 * One HTTP reply as [HttpPoster.readResponse] parsed it: the status code, the headers under
 * lowercased names, and the body bytes.
 */
class HttpReply(
    val code: Int,
    val headers: Map<String, String>,
    val body: ByteArray,
)
