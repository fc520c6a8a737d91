/*
 * Serves as the lazy initializer for ForegroundServiceController. Kind 0 returns the app label, or
 * the package name when loading it fails or it is blank. Any other kind returns a
 * NotificationCompat.Builder on the "whale_service" channel, with a content intent built from the
 * launcher component.
 */
package app.ads.dispatch

import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import net.talnetia.app.service.R
import pn.AppComponents

class NotificationSupplier(val controller: ForegroundServiceController, val kind: Int) : Function0<Any?> {
   override operator fun invoke(): Any? {
      when (this.kind) {
         0 -> {
            val context: Context = controller.service
            val label = runCatching {
               context.applicationInfo.loadLabel(context.packageManager).toString()
            }.getOrNull()
            if (label != null && !label.isBlank()) {
               return label
            }
            return context.packageName
         }
         else -> {
            val intent: Intent = Intent().setComponent(AppComponents.launcher)
            val builder = NotificationCompat.Builder(controller.service, "whale_service")
            builder.setSmallIcon(R.drawable.ic)
            // Reading appName here forces the label lazy to initialize before the builder
            // finishes.
            builder.setContentTitle(controller.appName as String)
            builder.setContentIntent(com.bumptech.glide.d_2.x(intent))
            builder.setPriority(1)
            builder.setCategory("service")
            if (Build.VERSION.SDK_INT >= 31) {
               // Behaviour value 1 asks for the notification to be shown at once rather than
               // deferred; the call is made only on API 31 and later.
               builder.setForegroundServiceBehavior(1)
            }

            builder.setOngoing(true)
            builder.setShowWhen(true)
            return builder.setOnlyAlertOnce(true)
         }
      }
   }
}
