// Stand-in for a renamed notification-channel helper (org.apache.tika.utils.a_2; not Apache Tika):
// gets (d) or makes (e) the tunnel service's channel "whale_service".
package org.apache.tika.utils

import android.app.NotificationChannel
import android.app.NotificationManager

object a_2 {
    private const val CHANNEL_ID = "whale_service"

    @JvmStatic
    fun d(manager: NotificationManager): NotificationChannel? = manager.getNotificationChannel(CHANNEL_ID)

    @JvmStatic
    fun e(name: String): NotificationChannel = NotificationChannel(CHANNEL_ID, name, NotificationManager.IMPORTANCE_LOW)
}
