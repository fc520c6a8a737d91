package network

import java.net.HttpURLConnection

/** Reads a connection's body into a file and returns it. */
interface ResponseParser {
    fun downloadToFile(httpURLConnection: HttpURLConnection): Any
}
