package app.net

import java.net.HttpURLConnection

/** Turns a successful response into the request's result. */
fun interface ResponseParser {
    @Throws(Exception::class)
    fun parse(connection: HttpURLConnection): Any?
}
