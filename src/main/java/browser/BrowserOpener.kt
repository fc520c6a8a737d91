/*
 * Starts a view intent for the URI and reports SUCCEEDED, or FAILED when starting throws a runtime
 * exception, to the listener if one is given.
 */
package browser

import android.content.Context
import android.content.Intent
import android.net.Uri
import deeplinks.DeepLinkResult
import handlers.UriListener

/** Opens a URI in the browser and reports the result. */
object BrowserOpener {
    @JvmStatic
    fun open(context: Context, uri: Uri, listener: UriListener?) {
        val result = try {
            // FLAG_ACTIVITY_NEW_TASK lets a non-activity context start it.
            context.startActivity(Intent(Intent.ACTION_VIEW, uri).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            DeepLinkResult.SUCCEEDED
        } catch (e: RuntimeException) {
            DeepLinkResult.FAILED
        }
        listener?.onResult(result)
    }
}
