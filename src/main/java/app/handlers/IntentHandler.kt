/*
 * Parses intent URIs into intents, opens them, and maps each outcome to a ProcessInput value
 * posted through MainThread2.
 */
package app.handlers

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import app.icons.ExecutorHolder
import app.util2.MainThread2
import app.util2.ProcessInput
import app.util2.ResultCallback

/** Opens "intent:" URIs as the intents they describe. */
class IntentHandler(private val launchCallback: Any? = null, private val executor: ExecutorHolder? = null) :
    LaunchHandler {

    override fun canHandle(uri: Uri): Boolean = "intent" == uri.scheme

    override fun handle(context: Context, uri: Uri, callback: ResultCallback?) {
        val result = try {
            val intent = Intent.parseUri(uri.toString(), Intent.URI_INTENT_SCHEME)
            // Clearing the component and selector and adding the browsable category stops the URI
            // from naming a specific target; resolution goes through browsable intent filters
            // only.
            intent.addCategory(Intent.CATEGORY_BROWSABLE)
            intent.component = null
            intent.selector = null
            context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            ProcessInput.SUCCESS
        } catch (e: ActivityNotFoundException) {
            ProcessInput.NO_ACTIVITY
        } catch (e: java.net.URISyntaxException) {
            // Intent.parseUri throws URISyntaxException for malformed text, reported as
            // INVALID_URI instead of propagating.
            ProcessInput.INVALID_URI
        }
        MainThread2.postResult(result, callback)
    }
}
