package app.platform

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import app.ads.OpenUrlListener

object UrlOpener {
    /** Opens [url] in the app that views it; [listener] is told whether one did. */
    @JvmStatic
    fun open(context: Context, url: String, listener: OpenUrlListener) {
        val opened = try {
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            true
        } catch (e: ActivityNotFoundException) {
            false
        }
        listener.onResult(opened)
    }
}
