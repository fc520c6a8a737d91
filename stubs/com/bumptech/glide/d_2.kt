// Stand-in for the shrunk text and intent helpers under com.bumptech.glide.d_2 (not Glide): text cut for the
// binder (h), a service action's intent to the launcher activity (v) and its PendingIntent (x).
package com.bumptech.glide

import android.app.PendingIntent
import android.content.Intent
import app.logging.AppLogger
import pn.AppComponents
import pn.ServiceAction

object d_2 {
    private const val CHUNK = 8 * 1024

    /** [text] cut into pieces of at most 8 KiB characters that fit one binder call; none for "". */
    @JvmStatic
    fun h(text: String): List<String> = text.chunked(CHUNK)

    @JvmStatic
    fun v(action: ServiceAction): Intent = Intent(action.name).setComponent(AppComponents.launcher)

    /** An immutable PendingIntent that starts [intent]'s activity in the running app. */
    @JvmStatic
    fun x(intent: Intent): PendingIntent = PendingIntent.getActivity(
        AppLogger.application, 0, intent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT,
    )
}
