/*
 * canHandle tests a URI; handle opens it and reports to an optional callback.
 */
package app.handlers

import android.content.Context
import android.net.Uri
import app.util2.ResultCallback

/** Opens the URIs it claims. */
interface LaunchHandler {
    fun canHandle(uri: Uri): Boolean

    fun handle(context: Context, uri: Uri, callback: ResultCallback?)
}
