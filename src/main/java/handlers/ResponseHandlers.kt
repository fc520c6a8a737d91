package handlers

import android.graphics.BitmapFactory
import app.net.ResponseParser
import java.net.HttpURLConnection

/** Turns a response body into its result by [kind]: 7 decodes an image, others give the text. */
class ResponseHandlers(val kind: Int) : ResponseParser {
    override fun parse(connection: HttpURLConnection): Any? = handle(connection.inputStream.use { it.readBytes() })

    fun handle(body: ByteArray): Any? = when (kind) {
        7 -> BitmapFactory.decodeByteArray(body, 0, body.size)
        else -> String(body, Charsets.UTF_8)
    }
}
