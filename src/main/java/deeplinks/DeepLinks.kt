package deeplinks

import android.app.Activity
import android.net.Uri
import java.lang.ref.WeakReference

/** Deep-link helpers: URI parsing and the activity currently in front. */
object DeepLinks {
    @JvmStatic
    var currentActivity: WeakReference<Activity>? = null

    /** The URI of [url], or null when it has no scheme. */
    @JvmStatic
    fun parseUri(url: String): Uri? = Uri.parse(url).takeIf { it.scheme != null }
}
