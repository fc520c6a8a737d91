/*
 * Puts the hosting Service into the foreground with a notification built from the current
 * NotificationState params, or from the app label when there are none. startForeground builds the
 * model, calls showNotification, throws if Android refused the start, and then launches a
 * SuspendTask on scope; stop removes the foreground notification and passes scope to wm.e0_2.j.
 * showNotification fills the lazily built builder, prepares the notification channel on API 26 and
 * later, and reports whether the start succeeded.
 */
package app.ads.dispatch

import android.app.ForegroundServiceStartNotAllowedException
import android.app.NotificationManager
import android.app.Service
import android.os.Build
import androidx.core.app.NotificationCompat
import selects.SuspendTask
import app.media.util.NotificationModels
import app.dispatch3.ForegroundCompat
import net.talnetia.app.service.models.NotificationParams
import pn.ServiceAction
import pn.ServiceSupport
import app.remote.NotificationState

class ForegroundServiceController(val service: Service) : ConsentCallback(), ScreenMonitor {
   override val context: android.content.Context get() = service
   val scope = wm.e0_2.b(wm.p0_2.a)
   /**
    * Both lazies use NotificationSupplier: kind 0 yields the label and kind 1 the builder, which
    * reads appName itself.
    */
   val appName by lazy(NotificationSupplier(this, 0))
   val notificationBuilder by lazy(NotificationSupplier(this, 1))

   override fun startForeground() {
      val params = NotificationState.params.value as NotificationParams?
      val model: NotificationModel
      if (params != null) {
         model = NotificationModels.fromParams(params)
      } else {
         model = NotificationModels.fromParams(NotificationParams(appName as String))
      }

      // A false result means showNotification swallowed a rejection exception, so the failure is
      // raised here instead of being lost.
      if (!this.showNotification(model)) {
         throw IllegalStateException("Android rejected foreground service start")
      }

      // The task is launched only after a successful start, because a rejection has already thrown
      // above.
      wm.e0_2.A(this.scope, null, null, SuspendTask(this, null, 10), 3)
   }

   override fun stop() {
      this.service.stopForeground(1)
      wm.e0_2.j(this.scope, null)
   }

   fun showNotification(model: NotificationModel): Boolean {
      val builder = notificationBuilder as NotificationCompat.Builder
      var title = model.title
      if (title.isBlank()) {
         title = appName as String
      }

      builder.setContentTitle(title)
      builder.setContentText(model.contentText)
      // The builder is shared across calls, so earlier actions are cleared before the stop action
      // is added again.
      builder.clearActions()
      val stopIntent = com.bumptech.glide.d_2.x(com.bumptech.glide.d_2.v(ServiceAction.STOP))
      val notification = builder.addAction(0, model.stopText, stopIntent).build()
      var started = false
      if (Build.VERSION.SDK_INT >= 26) {
         val manager = service.getSystemService(NotificationManager::class.java)
         val label = runCatching {
            service.applicationInfo.loadLabel(service.packageManager).toString()
         }.getOrNull()
         // A failed or blank label lookup falls back to the package name; a label of "  " gives a
         // channel name of the package name plus " Service".
         val name = if (label != null && !label.isBlank()) label else service.packageName
         val channelName = name + " Service"
         if (manager != null) {
            // The legacy channel is deleted on each call, and runCatching discards any failure.
            runCatching { manager.deleteNotificationChannel(ServiceSupport.legacyChannelId) }
         }

         // Reuse the existing channel if there is one, otherwise create it; either way it is renamed to the app label.
         val channel = (if (manager != null) org.apache.tika.utils.a_2.d(manager) else null)
            ?: run {
               androidx.core.view.accessibility.a_2.t()
               org.apache.tika.utils.a_2.e(channelName)
            }
         channel.setName(channelName)
         manager?.createNotificationChannel(channel)
      }

      try {
         if (Build.VERSION.SDK_INT >= 34) {
            ForegroundCompat.start(service, notification)
         } else {
            service.startForeground(1, notification)
         }
         started = true
      } catch (e: RuntimeException) {
         // Only rejections are swallowed: ForegroundServiceStartNotAllowedException on API 31 and
         // later, or any SecurityException; every other RuntimeException propagates.
         if ((Build.VERSION.SDK_INT < 31 || e !is ForegroundServiceStartNotAllowedException) && e !is SecurityException) {
            throw e
         }

         ServiceSupport.log("Foreground service start rejected by Android: " + e.javaClass.simpleName + ": " + e.message)
      }

      return started
   }
}
