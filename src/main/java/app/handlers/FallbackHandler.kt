/*
 * Opens market URIs in an app, falling back to a web address built from the query; either outcome
 * is posted through MainThread2.
 */
package app.handlers

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import app.util2.Codec
import app.util2.MainThread2
import app.util2.ProcessInput
import app.util2.ResultCallback

/** Opens "market:" URIs in the store app, or the store's web page when no app takes them. */
class FallbackHandler(private val launchCallback: Any?, private val executor: Any?) : LaunchHandler {

    /**
     * Case-sensitive and null-safe: a URI with no scheme is never claimed.
     */
    override fun canHandle(uri: Uri): Boolean = "market" == uri.scheme

    override fun handle(context: Context, uri: Uri, callback: ResultCallback?) {
        val result = try {
            context.startActivity(Intent(Intent.ACTION_VIEW, uri).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            ProcessInput.SUCCESS
        } catch (e: ActivityNotFoundException) {
            Codec.launchResult(context, "https://play.google.com/store/apps/details?" + (uri.encodedQuery ?: ""))
        }
        MainThread2.postResult(result, callback)
    }
}
