package handlers

import android.graphics.BitmapFactory

/** Turns a response body into its result by [kind]: 7 decodes an image, others give the text. */
class ResponseHandlers(val kind: Int) {
    fun handle(body: ByteArray): Any? = when (kind) {
        7 -> BitmapFactory.decodeByteArray(body, 0, body.size)
        else -> String(body, Charsets.UTF_8)
    }
}
