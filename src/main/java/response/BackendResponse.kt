package response

import java.net.URL

/** A transport backend's answer: the HTTP status, the redirect target (301/302/307), and the wait before the next request. */
data class BackendResponse(val status: Int, val redirectUrl: URL?, val nextRequestMillis: Long)
