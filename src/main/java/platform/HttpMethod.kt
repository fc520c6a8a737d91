package platform

/** An HTTP request method. */
enum class HttpMethod(val verb: String) { Get("GET"), Post("POST") }
