package handlers

import android.content.Context
import android.net.Uri

/** Opens the URIs it can take inside the app. */
interface UriHandler {
    fun canHandle(uri: Uri): Boolean

    fun handle(context: Context, uri: Uri, listener: UriListener)
}
