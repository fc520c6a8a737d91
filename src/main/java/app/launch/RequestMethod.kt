package app.launch

/** The HTTP method of a request. */
enum class RequestMethod(private val verb: String) {
    GET("GET"),
    POST("POST");

    fun verb(): String = verb
}
