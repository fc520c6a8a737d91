package app.dispatch3

import android.app.Notification
import android.app.Service
import android.content.pm.ServiceInfo

/** Starting a foreground service from API 34, where the service type must be given. */
object ForegroundCompat {
    /** Shows [notification] as id 1, replacing the one shown before, for the VPN service. */
    fun start(service: Service, notification: Notification) =
        service.startForeground(1, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_SYSTEM_EXEMPTED)
}
