// Stand-in for a renamed notification-channel helper (org.apache.tika.utils.a_2; not Apache Tika):
// gets (d) or makes (e) the tunnel service's channel "whale_service"; registers a receiver the API-33 way (r).
package org.apache.tika.utils

import android.app.NotificationChannel
import android.app.NotificationManager

object a_2 {
    private const val CHANNEL_ID = "whale_service"

    @JvmStatic
    fun d(manager: NotificationManager): NotificationChannel? = manager.getNotificationChannel(CHANNEL_ID)

    @JvmStatic
    fun e(name: String): NotificationChannel = NotificationChannel(CHANNEL_ID, name, NotificationManager.IMPORTANCE_LOW)

    @JvmStatic
    fun r(context: android.content.Context, receiver: android.content.BroadcastReceiver, filter: android.content.IntentFilter) {
        context.registerReceiver(receiver, filter, android.content.Context.RECEIVER_NOT_EXPORTED)
    }
}
